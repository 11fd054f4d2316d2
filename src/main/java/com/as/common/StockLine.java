/*
 * Read-only serializable stock line: group, item and type references as untyped Objects, an int
 * quantity and an Object rate, all taking their values when the object is deserialized.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A stock line record exchanged with the server.
 */
public class StockLine implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object itemGroupId;
    private Object itemId;
    private Object itemTypeId;
    /**
     * An int, so fractional quantities cannot be carried.
     */
    private int quantity;
    private Object rate;

    public Object getItemGroupId() {
        return itemGroupId;
    }

    public Object getItemId() {
        return itemId;
    }

    public Object getItemTypeId() {
        return itemTypeId;
    }

    public int getQuantity() {
        return quantity;
    }

    public Object getRate() {
        return rate;
    }
}
