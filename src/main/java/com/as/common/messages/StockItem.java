package com.as.common.messages;

/**
 * A stock item record exchanged with the server.
 */
public class StockItem extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object code;
    private long id;
    private int itemType;
    private Object name;
    private Object unit;

    public Object getCode() {
        return code;
    }

    public long getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public Object getName() {
        return name;
    }

    public Object getUnit() {
        return unit;
    }
}
