/*
 * Adds an integer code, an item type and a unit string to the Item it extends, each stored and
 * returned unchanged.
 */
package com.as.common.messages;

/**
 * A stock item record exchanged with the server.
 */
public class StockItem extends Item {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive ints, so an unset code or item type reads as 0.
     */
    private int code;
    private int itemType;
    private String unit;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getItemType() {
        return itemType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
