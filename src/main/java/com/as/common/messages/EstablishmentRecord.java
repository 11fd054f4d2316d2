/*
 * Holds a person's establishment details on an AdjustmentEntry base: office names, file,
 * dispensary, ESI, PF and UAN numbers, two dates, a TDS amount and a uid. It exposes setters only,
 * and each stores its argument as given. Nothing here checks number formats or ranges.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * An establishment record record exchanged with the server.
 */
public class EstablishmentRecord extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Identifier numbers are Strings, so leading zeros and separators are kept exactly as entered.
     */
    private String dispensaryNo;
    /**
     * esiDate and pfDate are BigDecimal rather than a date type. The setter stores the value
     * without conversion, so the caller decides how a date maps to a number.
     */
    private BigDecimal esiDate;
    private String esiLocalOffice;
    private String esiNo;
    private String fileNo;
    /**
     * Typed Object, so the person key is kept in whatever form the caller supplies.
     */
    private Object personId;
    private BigDecimal pfDate;
    private String pfNo;
    private String pfOffice;
    /**
     * A BigDecimal amount kept at the caller's scale. A null or negative value is accepted
     * unchanged.
     */
    private BigDecimal tdsAmount;
    private String uanNo;
    private String uid;

    public void setDispensaryNo(String dispensaryNo) {
        this.dispensaryNo = dispensaryNo;
    }

    public void setEsiDate(BigDecimal esiDate) {
        this.esiDate = esiDate;
    }

    public void setEsiLocalOffice(String esiLocalOffice) {
        this.esiLocalOffice = esiLocalOffice;
    }

    public void setEsiNo(String esiNo) {
        this.esiNo = esiNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public void setPersonId(Object personId) {
        this.personId = personId;
    }

    public void setPfDate(BigDecimal pfDate) {
        this.pfDate = pfDate;
    }

    public void setPfNo(String pfNo) {
        this.pfNo = pfNo;
    }

    public void setPfOffice(String pfOffice) {
        this.pfOffice = pfOffice;
    }

    public void setTdsAmount(BigDecimal tdsAmount) {
        this.tdsAmount = tdsAmount;
    }

    public void setUanNo(String uanNo) {
        this.uanNo = uanNo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
