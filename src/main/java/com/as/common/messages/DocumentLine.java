/*
 * Holds one line of a document on an AdjustmentEntry base: an attribute key, typed values, and
 * rate, discount, amount and tax figures. Most figures are declared Object, so the line keeps
 * whatever objects the caller sets and hands the same references back unchanged. It never computes
 * amounts from rates or discounts. Callers therefore have to keep amount, discount and tax values
 * consistent with one another themselves.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A document line record exchanged with the server.
 */
public class DocumentLine extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String attributeId;
    /**
     * discount, rate, amount and the discount and tax figures are typed Object. Each getter
     * returns exactly what its setter received, and callers must cast. A field never set reads
     * null.
     */
    private Object discount;
    private Object rate;
    private Object amount;
    /**
     * attributeValue and value are BigDecimal, so they carry exact decimal scale. A null passed to
     * their setters is stored as null.
     */
    private BigDecimal attributeValue;
    /**
     * definitionId is an int, so it reads 0 until set and cannot be told apart from a real id of
     * 0.
     */
    private int definitionId;
    private Object discountAmount;
    private Object discountRate;
    private Object entryId;
    private String keyId;
    private String oldName;
    private Object taxAmount;
    private Object taxId;
    private Object taxRate;
    /**
     * taxRateId is a primitive long defaulting to 0. taxId, by contrast, is an Object and can be
     * null, so the two show an unset tax differently.
     */
    private long taxRateId;
    private BigDecimal value;
    /**
     * msg_key can be set here, and the name keeps its underscore, which the setter name follows.
     */
    private String msg_key;

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public Object getDiscount() {
        return discount;
    }

    public Object getRate() {
        return rate;
    }

    public Object getAmount() {
        return amount;
    }

    public BigDecimal getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(BigDecimal attributeValue) {
        this.attributeValue = attributeValue;
    }

    public int getDefinitionId() {
        return definitionId;
    }

    public void setDefinitionId(int definitionId) {
        this.definitionId = definitionId;
    }

    public Object getDiscountAmount() {
        return discountAmount;
    }

    public Object getDiscountRate() {
        return discountRate;
    }

    public Object getEntryId() {
        return entryId;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public Object getTaxAmount() {
        return taxAmount;
    }

    public Object getTaxId() {
        return taxId;
    }

    public Object getTaxRate() {
        return taxRate;
    }

    public long getTaxRateId() {
        return taxRateId;
    }

    public void setTaxRateId(long taxRateId) {
        this.taxRateId = taxRateId;
    }

    public void setTaxId(Object taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public void setRate(Object rate) {
        this.rate = rate;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public void setDiscountRate(Object discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscountAmount(Object discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setTaxRate(Object taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxAmount(Object taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }
}
