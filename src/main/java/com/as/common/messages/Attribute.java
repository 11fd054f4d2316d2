package com.as.common.messages;

/**
 * An attribute record exchanged with the server.
 */
public class Attribute extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Never assigned in this class; a new instance reads false.
     */
    private boolean name;

    public boolean getName() {
        return name;
    }
}
