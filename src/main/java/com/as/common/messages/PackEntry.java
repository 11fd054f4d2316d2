package com.as.common.messages;

/**
 * A pack entry record exchanged with the server.
 */
public class PackEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object itemId;
    private Object quantity;
    private Object styleId;
    private Object typeId;

    public Object getItemId() {
        return itemId;
    }

    public Object getQuantity() {
        return quantity;
    }

    public Object getStyleId() {
        return styleId;
    }

    public Object getTypeId() {
        return typeId;
    }
}
