package com.as.common.messages;

/**
 * A branch info record exchanged with the server.
 */
public class BranchInfo extends com.as.common.AdjustmentEntry {

    /**
     * The UID stays 1 so both sides read each other's stream. Changing it on one side only makes
     * deserialization fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This class has no setter. A new instance holds 0 here until one is read from a stream.
     */
    private int locationId;

    public int getLocationId() {
        return locationId;
    }
}
