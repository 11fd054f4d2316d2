/*
 * Holds what one barcode resolves to: an item id, a type id and a style id as longs, a decimal
 * rate, and a quantity typed as Object that readers must cast.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A barcode entry record exchanged with the server.
 */
public class BarcodeEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private long itemId;
    private Object quantity;
    private BigDecimal rate;
    private long styleId;
    private long typeId;

    public long getItemId() {
        return itemId;
    }

    public Object getQuantity() {
        return quantity;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public long getStyleId() {
        return styleId;
    }

    public long getTypeId() {
        return typeId;
    }
}
