package com.as.common.messages;

/**
 * A price record record exchanged with the server.
 */
public class PriceRecord extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Both prices are untyped Objects with no setters; callers must cast on read.
     */
    private Object price;
    private Object specialPrice;

    public Object getPrice() {
        return price;
    }

    public Object getSpecialPrice() {
        return specialPrice;
    }
}
