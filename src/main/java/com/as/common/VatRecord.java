/*
 * Extends InvoiceRecord with VAT figures: net value, taxable total and taxable amount, VAT amount,
 * and extra and secondary amounts. It adds a category, code, reference, due date and rate key. The
 * amounts are separate BigDecimal fields that the class never derives from one another, so setting
 * the net value leaves the VAT amount and taxable total as they were. Two setRateKey overloads
 * write the same field, one from an int and one from digit text.
 */
package com.as.common;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A vat record record exchanged with the server.
 */
public class VatRecord extends InvoiceRecord {

    private static final long serialVersionUID = 1L;

    private int altQuantity;
    private String category;
    private long code;
    /**
     * The setter keeps the given Date object and the getter returns it, so changing that Date
     * afterwards changes this record too.
     */
    private Date dueDate;
    private BigDecimal extraAmount;
    private BigDecimal narrative;
    private BigDecimal netValue;
    private int rateKey;
    private Object raw;
    private String reference;
    private BigDecimal secondaryAmount;
    private int signFlag;
    /**
     * Unlike taxableTotal, this is typed as Object, so callers must cast it on reading.
     */
    private Object taxableAmount;
    private BigDecimal taxableTotal;
    private BigDecimal vatAmount;

    public int getAltQuantity() {
        return altQuantity;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public BigDecimal getExtraAmount() {
        return extraAmount;
    }

    public void setExtraAmount(BigDecimal extraAmount) {
        this.extraAmount = extraAmount;
    }

    public BigDecimal getNarrative() {
        return narrative;
    }

    public void setNarrative(BigDecimal narrative) {
        this.narrative = narrative;
    }

    public BigDecimal getNetValue() {
        return netValue;
    }

    public void setNetValue(BigDecimal netValue) {
        this.netValue = netValue;
    }

    public int getRateKey() {
        return rateKey;
    }

    public void setRateKey(int rateKey) {
        this.rateKey = rateKey;
    }

    /** Sets the rate key from an account code, which holds the key as digits. */
    public void setRateKey(String code) {
        // Leading and trailing spaces are trimmed before parsing, so " 12 " gives 12 and "-3"
        // gives -3. Text with other characters, such as "12A", or a number beyond the int range
        // throws NumberFormatException, and null throws NullPointerException from trim.
        this.rateKey = Integer.parseInt(code.trim());
    }

    public Object getRaw() {
        return raw;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public BigDecimal getSecondaryAmount() {
        return secondaryAmount;
    }

    public void setSecondaryAmount(BigDecimal secondaryAmount) {
        this.secondaryAmount = secondaryAmount;
    }

    public int getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(int signFlag) {
        this.signFlag = signFlag;
    }

    public Object getTaxableAmount() {
        return taxableAmount;
    }

    public void setTaxableAmount(Object taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public BigDecimal getTaxableTotal() {
        return taxableTotal;
    }

    public void setTaxableTotal(BigDecimal taxableTotal) {
        this.taxableTotal = taxableTotal;
    }

    public BigDecimal getVatAmount() {
        return vatAmount;
    }

    public void setVatAmount(BigDecimal vatAmount) {
        this.vatAmount = vatAmount;
    }
}
