/*
 * Pairs an Object-typed name with a String id, both readable and writable, on an AdjustmentEntry
 * base.
 */
package com.as.common.messages;

/**
 * A grade record exchanged with the server.
 */
public class Grade extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * name is typed Object, so getName returns whatever was set, and callers cast it.
     */
    private Object name;
    private String id;

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
