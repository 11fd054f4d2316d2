package com.as.common.messages;

/**
 * A lot ticket record exchanged with the server.
 */
public class LotTicket extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * There is no setter here, so an instance built locally reads null.
     */
    private String label;

    public String getLabel() {
        return label;
    }
}
