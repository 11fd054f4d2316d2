/*
 * Holds a state's name, code and numeric id as a mutable record; each setter stores its argument
 * unchanged and each getter returns the field as stored.
 */
package com.as.common.messages;

/**
 * A state info record exchanged with the server.
 */
public class StateInfo extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String name;
    private String code;
    /**
     * A primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long id;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
