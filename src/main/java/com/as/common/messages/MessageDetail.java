package com.as.common.messages;

/**
 * A message detail record exchanged with the server.
 */
public class MessageDetail extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * The type is an int and reads 0 when unset.
     */
    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
