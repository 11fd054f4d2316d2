/*
 * Records one attendance punch: whether it is in or out, and when.
 */
package com.as.common.messages.payroll;

/**
 * An attendance punch record exchanged with the server.
 */
public class AttendancePunch extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private PunchType punchType;
    /**
     * LocalDateTime holds no time zone, so the time is wall-clock time as given by the caller.
     */
    private java.time.LocalDateTime punchTime;

    public PunchType getPunchType() {
        return punchType;
    }

    public void setPunchType(PunchType punchType) {
        this.punchType = punchType;
    }

    public void setPunchTime(java.time.LocalDateTime punchTime) {
        this.punchTime = punchTime;
    }
}
