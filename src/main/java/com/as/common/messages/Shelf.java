package com.as.common.messages;

/**
 * A shelf record exchanged with the server.
 */
public class Shelf extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No setter, so name cannot be changed through this class.
     */
    private String name;

    public String getName() {
        return name;
    }
}
