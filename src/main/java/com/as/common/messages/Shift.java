/*
 * Carries one shift as a plain mutable record: callers fill it through the setters and read it
 * back through the matching getters, and no method checks or converts what it holds.
 */
package com.as.common.messages;

/**
 * A shift record exchanged with the server.
 */
public class Shift extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * id and startTime are typed Object, so a value of any type is stored as given and readers
     * must cast it back themselves.
     */
    private Object id;
    private String name;
    private Object startTime;
    /**
     * A primitive long, so hours that were never set read as 0, not null.
     */
    private long workingHours;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public long getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(long workingHours) {
        this.workingHours = workingHours;
    }
}
