/*
 * Extends Tax, so it carries the inherited name besides its own fields, and a TaxInfo can be
 * passed wherever a Tax is read. It keeps an account's registration numbers as separate text
 * fields (gstin, gstNo, tinNumber, alternateTin, tan, uin, exciseNo, number), next to a numeric
 * id, rate, tax type and registration type. Each accessor stores or returns one field as given,
 * with no checks or conversions.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A tax info record exchanged with the server: the login's "taxes", which the Excel export reads as {@link Tax}.
 */
public class TaxInfo extends Tax implements Serializable {

    /**
     * Because Tax is Serializable, the name inherited from it is written along with these fields;
     * keeping this value fixed keeps older serialized records readable.
     */
    private static final long serialVersionUID = 1L;

    private String gstin;
    private long id;
    /**
     * The rate is a long, so it holds whole numbers only, and a value such as 2.5 cannot be stored
     * here; TaxRate keeps its rate as a BigDecimal.
     */
    private long rate;
    private long taxType;
    private boolean applicable;
    /**
     * No range check is made, so any int passed to the setter is kept as it is.
     */
    private int registrationType;
    private String tan;
    private String uin;
    private String gstNo;
    private String number;
    private String alternateTin;
    private String tinNumber;
    private String exciseNo;

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRate() {
        return rate;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }

    public long getTaxType() {
        return taxType;
    }

    public void setTaxType(long taxType) {
        this.taxType = taxType;
    }

    public void setApplicable(boolean applicable) {
        this.applicable = applicable;
    }

    public int getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationType(int registrationType) {
        this.registrationType = registrationType;
    }

    public String getTan() {
        return tan;
    }

    public void setTan(String tan) {
        this.tan = tan;
    }

    public String getUin() {
        return uin;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public String getGstNo() {
        return gstNo;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAlternateTin() {
        return alternateTin;
    }

    public void setAlternateTin(String alternateTin) {
        this.alternateTin = alternateTin;
    }

    public String getTinNumber() {
        return tinNumber;
    }

    public void setTinNumber(String tinNumber) {
        this.tinNumber = tinNumber;
    }

    public String getExciseNo() {
        return exciseNo;
    }

    public void setExciseNo(String exciseNo) {
        this.exciseNo = exciseNo;
    }
}
