package com.as.common.messages;

/**
 * An account group record exchanged with the server.
 */
public class AccountGroup extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private int id;

    public int getId() {
        return id;
    }
}
