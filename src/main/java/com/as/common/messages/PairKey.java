package com.as.common.messages;

/**
 * A pair key record exchanged with the server.
 */
public class PairKey extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Both ids are ints with no setters, so an instance built locally reads 0 for both.
     */
    private int firstId;
    private int secondId;

    public int getFirstId() {
        return firstId;
    }

    public int getSecondId() {
        return secondId;
    }
}
