/*
 * Read-only serializable line of a purchase: item, style, type and shelf references with quantity,
 * rate, MRP, amount and remarks. Taxes come as two slots, each an int id paired with an amount.
 * Most values are untyped Objects, so callers cast them to the type the server sent.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A purchase item record exchanged with the server.
 */
public class PurchaseItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object amount;
    private Object itemId;
    private Object mrp;
    private Object qty;
    private Object rate;
    private String remarks;
    private Object shelfId;
    private Object styleId;
    private Object tax1Amount;
    /**
     * Tax ids are primitives that read 0 when unset, while the amounts are Objects that read null,
     * so check each slot separately.
     */
    private int tax1Id;
    private Object tax2Amount;
    private int tax2Id;
    private Object typeId;

    public Object getAmount() {
        return amount;
    }

    public Object getItemId() {
        return itemId;
    }

    public Object getMrp() {
        return mrp;
    }

    public Object getQty() {
        return qty;
    }

    public Object getRate() {
        return rate;
    }

    public String getRemarks() {
        return remarks;
    }

    public Object getShelfId() {
        return shelfId;
    }

    public Object getStyleId() {
        return styleId;
    }

    public Object getTax1Amount() {
        return tax1Amount;
    }

    public int getTax1Id() {
        return tax1Id;
    }

    public Object getTax2Amount() {
        return tax2Amount;
    }

    public int getTax2Id() {
        return tax2Id;
    }

    public Object getTypeId() {
        return typeId;
    }
}
