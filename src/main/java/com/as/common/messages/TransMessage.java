package com.as.common.messages;

/**
 * A trans message exchanged with the server.
 */
public class TransMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No setters exist, so a new instance reports null for both fields.
     */
    private Object id;
    private Object msg_key;

    public Object getId() {
        return id;
    }

    public Object getMsg_key() {
        return msg_key;
    }
}
