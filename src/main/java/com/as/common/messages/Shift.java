package com.as.common.messages;

/**
 * A shift record exchanged with the server.
 */
public class Shift extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object id;
    private Object startTime;
    private long workingHours;

    public Object getId() {
        return id;
    }

    public Object getStartTime() {
        return startTime;
    }

    public long getWorkingHours() {
        return workingHours;
    }
}
