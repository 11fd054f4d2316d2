/*
 * Describes one charged line of an entry: the item with its type, style and attributes, plus
 * quantities, rate, amount, taxes, charges, batch, dates and remarks. It extends AdjustmentEntry,
 * so it also carries the flag saying whether this client sent the request. Every value is stored
 * as given, and no getter derives one value from another, so whoever builds a Charge must keep
 * amount, quantity, rate and taxes consistent.
 */
package com.as.common;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/**
 * A charge record exchanged with the server.
 */
public class Charge extends AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Ids and counts are primitives and read 0 until set, while the BigDecimal, Date, String and
     * Object fields read null.
     */
    private long itemId;
    /**
     * Quantity and qty are separate fields, and setting one leaves the other unchanged, so readers
     * and writers must agree on which one they use.
     */
    private BigDecimal quantity;
    private BigDecimal rate;
    /**
     * The amount is stored, not computed from quantity and rate. With quantity 2 and rate 5, the
     * amount stays null until setAmount(10) or another value is given.
     */
    private BigDecimal amount;
    /**
     * Fields typed as Object, such as the attribute ids, date, discount, charges, net and total,
     * come back uncast, so a caller must know their real type and cast them.
     */
    private Object firstAttributeId;
    private long itemTypeId;
    private int lineCount;
    private String remarks;
    private Object secondAttributeId;
    private long styleId;
    private String summary;
    private long typeId;
    /**
     * The attribute list is a raw Vector kept by reference, and getAttributes returns this same
     * Vector, so changes made through it change this Charge.
     */
    private Vector attributes;
    private String batch;
    private long boxCount;
    private Object date;
    private Object dimensionType;
    private boolean dimensionValue;
    private Object dimensions;
    private Object discount;
    private Object entryId;
    /**
     * Expiry and manufacturing dates are mutable java.util.Date objects stored as passed, so
     * changing a Date after setting it also changes this Charge.
     */
    private Date expiryDate;
    private Object extraCharge;
    private Object itemGroupId;
    private Object labourCharge;
    private Date manufacturingDate;
    private BigDecimal mrp;
    private Object net;
    private Object note;
    private String oldName;
    private Object otherCharge;
    private Object productId;
    private BigDecimal qty;
    /**
     * Each tax has its own amount here and its own rate id further down, and nothing recalculates
     * one from the other.
     */
    private BigDecimal tax1Amount;
    private BigDecimal tax2Amount;
    private Object time;
    private Object total;
    /**
     * The combined type-style id is held apart from typeId and styleId, with no link to them in
     * this class.
     */
    private long typeStyleId;
    private String itemName;
    private long refId;
    private long shelfId;
    private long tax1RateId;
    private long tax2RateId;
    private String tranRemarks;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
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
        this.amount = amount;
    }

    public Object getFirstAttributeId() {
        return firstAttributeId;
    }

    public long getItemTypeId() {
        return itemTypeId;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Object getSecondAttributeId() {
        return secondAttributeId;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public Vector getAttributes() {
        return attributes;
    }

    public void setAttributes(Vector attributes) {
        this.attributes = attributes;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public long getBoxCount() {
        return boxCount;
    }

    public void setBoxCount(long boxCount) {
        this.boxCount = boxCount;
    }

    public Object getDate() {
        return date;
    }

    public Object getDimensionType() {
        return dimensionType;
    }

    /**
     * The dimension flag is a primitive boolean, so it reads false by default.
     */
    public boolean getDimensionValue() {
        return dimensionValue;
    }

    public Object getDimensions() {
        return dimensions;
    }

    public Object getDiscount() {
        return discount;
    }

    public Object getEntryId() {
        return entryId;
    }

    public void setEntryId(Object entryId) {
        this.entryId = entryId;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Object getExtraCharge() {
        return extraCharge;
    }

    public Object getItemGroupId() {
        return itemGroupId;
    }

    public Object getLabourCharge() {
        return labourCharge;
    }

    public Date getManufacturingDate() {
        return manufacturingDate;
    }

    public void setManufacturingDate(Date manufacturingDate) {
        this.manufacturingDate = manufacturingDate;
    }

    public BigDecimal getMrp() {
        return mrp;
    }

    public void setMrp(BigDecimal mrp) {
        this.mrp = mrp;
    }

    public Object getNet() {
        return net;
    }

    public Object getNote() {
        return note;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public Object getOtherCharge() {
        return otherCharge;
    }

    public Object getProductId() {
        return productId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getTax1Amount() {
        return tax1Amount;
    }

    public void setTax1Amount(BigDecimal tax1Amount) {
        this.tax1Amount = tax1Amount;
    }

    public BigDecimal getTax2Amount() {
        return tax2Amount;
    }

    public void setTax2Amount(BigDecimal tax2Amount) {
        this.tax2Amount = tax2Amount;
    }

    public Object getTime() {
        return time;
    }

    public Object getTotal() {
        return total;
    }

    public long getTypeStyleId() {
        return typeStyleId;
    }

    /**
     * The item name, reference, shelf, tax rate ids and transaction remarks are written through
     * these setters. As ordinary non-transient fields, they travel with the Charge when it is
     * serialized.
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setRefId(long refId) {
        this.refId = refId;
    }

    public void setShelfId(long shelfId) {
        this.shelfId = shelfId;
    }

    public void setTax1RateId(long tax1RateId) {
        this.tax1RateId = tax1RateId;
    }

    public void setTax2RateId(long tax2RateId) {
        this.tax2RateId = tax2RateId;
    }

    public void setTranRemarks(String tranRemarks) {
        this.tranRemarks = tranRemarks;
    }
}
