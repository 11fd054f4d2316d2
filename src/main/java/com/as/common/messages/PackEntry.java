/*
 * Holds three long ids and a decimal quantity, exposed through getters only. The class itself
 * never assigns them, so unless they are populated from elsewhere the ids read 0 and the quantity
 * reads null.
 */
package com.as.common.messages;

/**
 * A pack entry record exchanged with the server.
 */
public class PackEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long itemId;
    private java.math.BigDecimal quantity;
    private long styleId;
    private long typeId;

    public long getItemId() {
        return itemId;
    }

    public java.math.BigDecimal getQuantity() {
        return quantity;
    }

    public long getStyleId() {
        return styleId;
    }

    public long getTypeId() {
        return typeId;
    }
}
