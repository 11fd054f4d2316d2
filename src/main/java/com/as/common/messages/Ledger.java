package com.as.common.messages;

/**
 * A ledger record exchanged with the server.
 */
public class Ledger extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No setters here; both fields read null unless filled by other means.
     */
    private String name;
    private Object taxMode;

    public String getName() {
        return name;
    }

    public Object getTaxMode() {
        return taxMode;
    }
}
