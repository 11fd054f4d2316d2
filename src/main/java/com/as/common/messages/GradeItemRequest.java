/*
 * Describes a change to one item's grade pricing on an AdjustmentEntry base. It holds the grade
 * and item ids, rate and difference values, tax ids, a request type and a raw Vector of entries.
 * Getters and setters only store or return fields; nothing derives a rate from a difference.
 * Callers must supply the difference amount and percent consistently.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * A grade item request sent to the server.
 */
public class GradeItemRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * A String id, unlike itemId, which is a long.
     */
    private String gradeId;
    /**
     * discount, flatAmount, groupId and nextId are typed Object and expose getters only. Callers
     * cast whatever was stored, and each reads null until filled.
     */
    private Object discount;
    private Object flatAmount;
    private Object groupId;
    /**
     * A long defaulting to 0, so an item never set reads as item 0.
     */
    private long itemId;
    private Object nextId;
    private BigDecimal rateValue;
    /**
     * differenceAmount, differencePercent and fixedRate are BigDecimal values stored exactly as
     * passed, including a null or negative value.
     */
    private BigDecimal differenceAmount;
    private BigDecimal differencePercent;
    /**
     * Kept by reference: getEntries returns the same Vector that setEntries stored, so edits
     * through either are shared.
     */
    private Vector entries;
    private BigDecimal fixedRate;
    private String requestType;
    /**
     * tax1Id and tax2Id are longs defaulting to 0, so an unset tax id reads as 0.
     */
    private long tax1Id;
    private long tax2Id;

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public Object getDiscount() {
        return discount;
    }

    public Object getFlatAmount() {
        return flatAmount;
    }

    public Object getGroupId() {
        return groupId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public Object getNextId() {
        return nextId;
    }

    public BigDecimal getRateValue() {
        return rateValue;
    }

    public void setDifferenceAmount(BigDecimal differenceAmount) {
        this.differenceAmount = differenceAmount;
    }

    public void setDifferencePercent(BigDecimal differencePercent) {
        this.differencePercent = differencePercent;
    }

    public Vector getEntries() {
        return entries;
    }

    public void setEntries(Vector entries) {
        this.entries = entries;
    }

    public void setFixedRate(BigDecimal fixedRate) {
        this.fixedRate = fixedRate;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setTax1Id(long tax1Id) {
        this.tax1Id = tax1Id;
    }

    public void setTax2Id(long tax2Id) {
        this.tax2Id = tax2Id;
    }
}
