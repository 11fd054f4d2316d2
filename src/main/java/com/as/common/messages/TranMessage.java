package com.as.common.messages;

import java.util.Vector;

/**
 * A tran message exchanged with the server.
 */
public class TranMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Vector records;
    private String action;
    private Vector items;

    /**
     * May return null until prepare has run.
     */
    public Vector getRecords() {
        return records;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    /** Makes sure the record list exists before it is read. */
    public void prepare() {
        // An existing list is kept, so repeated calls never drop records already held.
        if (records == null) {
            records = new java.util.Vector();
        }
    }
}
