package com.as.common.messages;

/**
 * A sales man record exchanged with the server.
 */
public class SalesMan extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
