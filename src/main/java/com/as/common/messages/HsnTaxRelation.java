/*
 * Links one hsn record to one tax record by their ids, adding a condition code, a value and an
 * accessible flag; every field has a plain getter and setter that store and return it unchanged,
 * with no checks between them.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A hsn tax relation record exchanged with the server.
 */
public class HsnTaxRelation extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private int condition;
    private long hsnId;
    private long taxId;
    /**
     * Null until set; BigDecimal.equals counts scale, so 5.0 and 5.00 are unequal there, while
     * compareTo treats them as equal.
     */
    private BigDecimal value;
    /**
     * The flag defaults to false and the ids to 0, so an unset relation reads as hsn 0 and tax 0.
     */
    private boolean accessible;
    private long id;

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public long getHsnId() {
        return hsnId;
    }

    public void setHsnId(long hsnId) {
        this.hsnId = hsnId;
    }

    public long getTaxId() {
        return taxId;
    }

    public void setTaxId(long taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public boolean isAccessible() {
        return accessible;
    }

    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
