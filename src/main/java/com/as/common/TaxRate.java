/*
 * Describes one tax rate: its id, name, rate and effective rate, whether it is a percentage, and
 * links to categories, parent rates, a tax and a ledger. Setters exist only for id, name, type,
 * rate, effective rate and ledger id; all other fields can only be read. Rate and effective rate
 * are separate BigDecimal values, so setting one leaves the other unchanged.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A tax rate record exchanged with the server.
 */
public class TaxRate implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private long id;
    private BigDecimal rate;
    /**
     * The type is a boxed Long and can be null; assigning getType() to a long unboxes it and
     * throws NullPointerException when no type was set.
     */
    private Long type;
    private boolean percent;
    private BigDecimal effectiveRate;
    private Object baseRate;
    private long baseValue;
    private int category;
    private int categoryId;
    private Object fixedAmount;
    private String method;
    private long parentId;
    private Object sortKey;
    private long subCategoryId;
    private Object taxId;
    private Object taxName;
    private long typeId;
    private boolean onAmountOnly;
    private long ledgerId;

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public Long getType() {
        return type;
    }

    /**
     * Returns whether the rate is a percentage, not the percentage itself; the number comes from
     * getRate or getRateValue.
     */
    public boolean getPercent() {
        return percent;
    }

    /** The percent: the rate under the name the GST bills read. */
    public BigDecimal getRateValue() {
        // Returns the same BigDecimal as getRate, so both getters see any value set through
        // setRate.
        return rate;
    }

    public BigDecimal getEffectiveRate() {
        return effectiveRate;
    }

    public Object getBaseRate() {
        return baseRate;
    }

    public long getBaseValue() {
        return baseValue;
    }

    public int getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public Object getFixedAmount() {
        return fixedAmount;
    }

    public String getMethod() {
        return method;
    }

    public long getParentId() {
        return parentId;
    }

    public Object getSortKey() {
        return sortKey;
    }

    public long getSubCategoryId() {
        return subCategoryId;
    }

    public Object getTaxId() {
        return taxId;
    }

    public Object getTaxName() {
        return taxName;
    }

    public long getTypeId() {
        return typeId;
    }

    public boolean isOnAmountOnly() {
        return onAmountOnly;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Long type) {
        this.type = type;
    }

    /**
     * Replaces the rate that both getRate and getRateValue return; the effective rate is not
     * recomputed and must be set on its own.
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setEffectiveRate(BigDecimal effectiveRate) {
        this.effectiveRate = effectiveRate;
    }
}
