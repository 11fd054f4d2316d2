/*
 * Describes one invoice line as it is sent or received: item, account and order ids, quantities,
 * rate and discount, money and tax amounts, dispatch details and reference numbers. All state
 * lives in fields, and the accessors copy values in and out without computing or checking
 * anything. Totals such as invoiceAmount are therefore not derived from rate and quantity here;
 * whatever the caller sets is what travels. Several fields can only be written and several only
 * read through this class.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * An invoice entry record exchanged with the server.
 */
public class InvoiceEntry extends com.as.common.AdjustmentEntry {

    /**
     * Pins the Java serialization version; changing it makes instances written under the old value
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String deliveryMode;
    /**
     * grDate, invoiceDate, referenceDate and date are typed Object, so the compiler accepts any
     * value; a reader must cast each one to whatever type the sender placed there.
     */
    private Object grDate;
    private String grNo;
    /**
     * Ids here are primitive longs, so an unset id reads as 0 and cannot be told apart from a real
     * id of 0.
     */
    private long accountId;
    /**
     * cstAmount, freightAmount, totalTaxAmount and vatAmount have getters but no setters in this
     * class, so they read null unless the object arrives already filled, for example through
     * deserialization.
     */
    private BigDecimal cstAmount;
    private BigDecimal discount;
    private BigDecimal freightAmount;
    /**
     * BigDecimal amounts start as null; calling add or multiply on the result of a getter for an
     * unset amount throws NullPointerException.
     */
    private BigDecimal invoiceAmount;
    private Object invoiceDate;
    private String invoiceNo;
    private BigDecimal invoicedQty;
    private long itemId;
    private String narrationPrefix;
    private long orderNo;
    private BigDecimal packingAmount;
    /**
     * rate and invoicedQty do not feed invoiceAmount; for example, a rate of 10 and a quantity of
     * 3 leave invoiceAmount unchanged unless setInvoiceAmount(30) is also called.
     */
    private BigDecimal rate;
    private Object referenceDate;
    /**
     * An int with a getter but no setter, so it reads 0 unless it is filled on arrival.
     */
    private int referenceNo;
    private long sapOrderRef;
    private Object taxCategoryId;
    private BigDecimal taxPercent;
    private long taxRateId;
    private BigDecimal totalTaxAmount;
    private BigDecimal vatAmount;
    /**
     * Defaults to false, so a newly built entry is not marked as a duplicate request until
     * setDuplicateRequest(true) is called.
     */
    private boolean duplicateRequest;
    private Object date;
    private BigDecimal deliveredQty;
    private Object grossRate;
    /**
     * The four j-amounts, along with deliveredQty, grossRate, orderType, sapType and stockistCode,
     * have setters but no getters here, so no code in this class reads them back.
     */
    private BigDecimal jcosAmount;
    private BigDecimal jocgAmount;
    private BigDecimal joigAmount;
    private BigDecimal josgAmount;
    private String orderType;
    private long sapType;
    private Object stockistCode;

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public Object getGrDate() {
        return grDate;
    }

    public void setGrDate(Object grDate) {
        this.grDate = grDate;
    }

    public String getGrNo() {
        return grNo;
    }

    public void setGrNo(String grNo) {
        this.grNo = grNo;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public BigDecimal getCstAmount() {
        return cstAmount;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public Object getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Object invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public BigDecimal getInvoicedQty() {
        return invoicedQty;
    }

    public void setInvoicedQty(BigDecimal invoicedQty) {
        this.invoicedQty = invoicedQty;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getNarrationPrefix() {
        return narrationPrefix;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public BigDecimal getPackingAmount() {
        return packingAmount;
    }

    public void setPackingAmount(BigDecimal packingAmount) {
        this.packingAmount = packingAmount;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public Object getReferenceDate() {
        return referenceDate;
    }

    public int getReferenceNo() {
        return referenceNo;
    }

    public long getSapOrderRef() {
        return sapOrderRef;
    }

    public void setSapOrderRef(long sapOrderRef) {
        this.sapOrderRef = sapOrderRef;
    }

    public Object getTaxCategoryId() {
        return taxCategoryId;
    }

    public BigDecimal getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(BigDecimal taxPercent) {
        this.taxPercent = taxPercent;
    }

    public long getTaxRateId() {
        return taxRateId;
    }

    public void setTaxRateId(long taxRateId) {
        this.taxRateId = taxRateId;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public BigDecimal getVatAmount() {
        return vatAmount;
    }

    public boolean isDuplicateRequest() {
        return duplicateRequest;
    }

    public void setDuplicateRequest(boolean duplicateRequest) {
        this.duplicateRequest = duplicateRequest;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public void setDeliveredQty(BigDecimal deliveredQty) {
        this.deliveredQty = deliveredQty;
    }

    public void setGrossRate(Object grossRate) {
        this.grossRate = grossRate;
    }

    public void setJcosAmount(BigDecimal jcosAmount) {
        this.jcosAmount = jcosAmount;
    }

    public void setJocgAmount(BigDecimal jocgAmount) {
        this.jocgAmount = jocgAmount;
    }

    public void setJoigAmount(BigDecimal joigAmount) {
        this.joigAmount = joigAmount;
    }

    public void setJosgAmount(BigDecimal josgAmount) {
        this.josgAmount = josgAmount;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setSapType(long sapType) {
        this.sapType = sapType;
    }

    public void setStockistCode(Object stockistCode) {
        this.stockistCode = stockistCode;
    }
}
