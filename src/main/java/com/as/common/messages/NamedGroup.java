package com.as.common.messages;

/**
 * A named group record exchanged with the server.
 */
public class NamedGroup extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * There is no setter here, so an instance built locally reads null.
     */
    private String name;

    public String getName() {
        return name;
    }
}
