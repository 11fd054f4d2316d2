/*
 * Serializable line of a sales document holding quantity, rate, a set of money amounts (gross,
 * discount, taxable, tax, cess, net, total, line) and ids for item, stock item, batch, location,
 * order and tax rate. Every amount is stored as given and none is derived from another, so whoever
 * changes quantity or rate must also recompute and set the amounts. Most fields are set-only here;
 * getters exist for quantity, rate, exemption id, the tax percent, rate id and value, and the
 * gross, discount, net, cess, line and tax amounts.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A sales line record exchanged with the server.
 */
public class SalesLine implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal cessAmount;
    /**
     * Primitive int with no setter in this class; it reads 0 unless the deserialized stream
     * supplies another value.
     */
    private int exemptionId;
    private BigDecimal lineAmount;
    private BigDecimal quantity;
    private BigDecimal rate;
    /**
     * taxAmount and taxValue are separate fields with separate setters, and setting one leaves the
     * other unchanged.
     */
    private BigDecimal taxAmount;
    private long batchId;
    private BigDecimal billedQuantity;
    private BigDecimal discountAmount;
    private String entryType;
    private BigDecimal grossAmount;
    private Object groupName;
    private long itemId;
    private Object itemName;
    private long locationId;
    private String narration;
    private BigDecimal netAmount;
    private long orderId;
    private long serialId;
    private long stockItemId;
    /**
     * Untyped, unlike the BigDecimal amounts; the getter returns whatever Object was stored, so
     * readers must check its type before doing arithmetic.
     */
    private Object taxPercent;
    private long taxRateId;
    private BigDecimal taxValue;
    private BigDecimal taxableAmount;
    private BigDecimal totalAmount;
    private Object unit;

    public BigDecimal getCessAmount() {
        return cessAmount;
    }

    public int getExemptionId() {
        return exemptionId;
    }

    public BigDecimal getLineAmount() {
        return lineAmount;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Changes only quantity: with rate 10 and gross 50, setting quantity 6 leaves gross at 50
     * until setGrossAmount(60) is called.
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public void setBilledQuantity(BigDecimal billedQuantity) {
        this.billedQuantity = billedQuantity;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public void setGrossAmount(BigDecimal grossAmount) {
        this.grossAmount = grossAmount;
    }

    public void setGroupName(Object groupName) {
        this.groupName = groupName;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemName(Object itemName) {
        this.itemName = itemName;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public void setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setSerialId(long serialId) {
        this.serialId = serialId;
    }

    public void setStockItemId(long stockItemId) {
        this.stockItemId = stockItemId;
    }

    public void setTaxPercent(Object taxPercent) {
        this.taxPercent = taxPercent;
    }

    public void setTaxRateId(long taxRateId) {
        this.taxRateId = taxRateId;
    }

    public void setTaxValue(BigDecimal taxValue) {
        this.taxValue = taxValue;
    }

    /**
     * taxableAmount and totalAmount have setters only; nothing in this class reads them back.
     */
    public void setTaxableAmount(BigDecimal taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUnit(Object unit) {
        this.unit = unit;
    }

    public void setCessAmount(BigDecimal cessAmount) {
        this.cessAmount = cessAmount;
    }

    public void setLineAmount(BigDecimal lineAmount) {
        this.lineAmount = lineAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getGrossAmount() {
        return grossAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public Object getTaxPercent() {
        return taxPercent;
    }

    public long getTaxRateId() {
        return taxRateId;
    }

    public BigDecimal getTaxValue() {
        return taxValue;
    }

    public BigDecimal getNetAmount() {
        return netAmount;
    }
}
