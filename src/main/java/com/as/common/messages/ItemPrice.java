package com.as.common.messages;

/**
 * An item price record exchanged with the server: the tax terms of a price (ItemPriceData holds
 * the rest of an account's price).
 */
public class ItemPrice extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Null when unset, while taxRateId, a long, reads 0; ItemPriceData inherits both.
     */
    private Object taxId;
    private long taxRateId;

    /** The tax the price is charged with. */
    public Object getTaxId() {
        return taxId;
    }

    public void setTaxId(Object taxId) {
        this.taxId = taxId;
    }

    /** The tax rate the price is charged at. */
    public long getTaxRateId() {
        return taxRateId;
    }

    public void setTaxRateId(long taxRateId) {
        this.taxRateId = taxRateId;
    }
}
