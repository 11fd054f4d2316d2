/*
 * Serializable record with a wide set of rate, quantity, tax, invoice and grouping fields.
 * ReturnItem extends it without adding fields, so every field and accessor here also serves
 * goods-return lines. Item, style, type, shelf, quantity, rate, amount and the two tax amounts
 * have both getter and setter; discount, sale id, item name, article number, invoice number and
 * date can be written, and the remaining fields only read. Nothing is computed: amount is not
 * derived from quantity and rate, so a caller changing either must set amount too.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A rate record record exchanged with the server.
 */
public class RateRecord implements Serializable {

    /**
     * ReturnItem declares its own value, so stream compatibility is checked separately for each
     * class in the hierarchy.
     */
    private static final long serialVersionUID = 1L;

    private BigDecimal quantity;
    private Object remarks;
    /**
     * itemId, styleId and typeId are primitive longs that read 0 until set, so 0 is
     * indistinguishable from an unset id.
     */
    private long itemId;
    private long styleId;
    private long typeId;
    private Object accountName;
    private Object articleNo;
    private Object date;
    private Object invoiceNo;
    private Object lotNo;
    private BigDecimal name;
    private Object notes;
    private BigDecimal rate;
    private BigDecimal amount;
    private Object balanceQty;
    private int cityId;
    private BigDecimal completedQty;
    private Object entryId;
    private BigDecimal insurance;
    private Object invoiceDate;
    private Object itemName;
    private Object oldName;
    private Object originalQuantity;
    private Object primaryGroup;
    private Object returnedQuantity;
    private Object secondaryGroup;
    /**
     * A long here, unlike the Object shelf id of sale and purchase items, so values copied between
     * them need conversion.
     */
    private long shelfId;
    /**
     * Two tax slots, each a BigDecimal amount with an int id; only the amounts have setters, and
     * the ids have no setter in this class.
     */
    private BigDecimal tax1Amount;
    private int tax1Id;
    private BigDecimal tax2Amount;
    private int tax2Id;
    private Object toPay;
    private BigDecimal totalQty;
    private int type;
    private long uid;
    private BigDecimal weightFrom;
    private BigDecimal weightTo;
    /**
     * discountAmount and discountRate are untyped and have setters but no getters here, accepting
     * any Object the caller passes.
     */
    private Object discountAmount;
    private Object discountRate;
    private long saleId;

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public Object getRemarks() {
        return remarks;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public Object getAccountName() {
        return accountName;
    }

    public Object getArticleNo() {
        return articleNo;
    }

    public Object getDate() {
        return date;
    }

    public Object getInvoiceNo() {
        return invoiceNo;
    }

    public Object getLotNo() {
        return lotNo;
    }

    public BigDecimal getName() {
        return name;
    }

    public Object getNotes() {
        return notes;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        // Stores the value as given: with quantity 3 and rate 2.50, amount stays unchanged until
        // the caller sets 7.50 here.
        this.amount = amount;
    }

    public Object getBalanceQty() {
        return balanceQty;
    }

    public int getCityId() {
        return cityId;
    }

    public BigDecimal getCompletedQty() {
        return completedQty;
    }

    public Object getEntryId() {
        return entryId;
    }

    public BigDecimal getInsurance() {
        return insurance;
    }

    public Object getInvoiceDate() {
        return invoiceDate;
    }

    public Object getItemName() {
        return itemName;
    }

    public Object getOldName() {
        return oldName;
    }

    public Object getOriginalQuantity() {
        return originalQuantity;
    }

    public Object getPrimaryGroup() {
        return primaryGroup;
    }

    public Object getReturnedQuantity() {
        return returnedQuantity;
    }

    public Object getSecondaryGroup() {
        return secondaryGroup;
    }

    public long getShelfId() {
        return shelfId;
    }

    public void setShelfId(long shelfId) {
        this.shelfId = shelfId;
    }

    public BigDecimal getTax1Amount() {
        return tax1Amount;
    }

    public void setTax1Amount(BigDecimal tax1Amount) {
        this.tax1Amount = tax1Amount;
    }

    public int getTax1Id() {
        return tax1Id;
    }

    public BigDecimal getTax2Amount() {
        return tax2Amount;
    }

    public void setTax2Amount(BigDecimal tax2Amount) {
        this.tax2Amount = tax2Amount;
    }

    public int getTax2Id() {
        return tax2Id;
    }

    public Object getToPay() {
        return toPay;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public BigDecimal getWeightFrom() {
        return weightFrom;
    }

    public BigDecimal getWeightTo() {
        return weightTo;
    }

    public void setDiscountAmount(Object discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountRate(Object discountRate) {
        this.discountRate = discountRate;
    }

    public void setSaleId(long saleId) {
        this.saleId = saleId;
    }

    public void setItemName(Object itemName) {
        this.itemName = itemName;
    }

    public void setArticleNo(Object articleNo) {
        this.articleNo = articleNo;
    }

    public void setInvoiceNo(Object invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setDate(Object date) {
        // Accepts any Object, and getDate returns it uncast, so readers must know which type was
        // stored.
        this.date = date;
    }
}
