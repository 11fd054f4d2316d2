package com.as.common.messages;

/**
 * A transaction item record exchanged with the server.
 */
public class TransactionItem extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No setter exists, so a new instance reports a null id.
     */
    private Object id;

    public Object getId() {
        return id;
    }
}
