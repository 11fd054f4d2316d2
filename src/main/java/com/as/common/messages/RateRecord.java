package com.as.common.messages;

/**
 * A rate record record exchanged with the server.
 */
public class RateRecord extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * itemId is a String here and read-only.
     */
    private String itemId;

    public String getItemId() {
        return itemId;
    }
}
