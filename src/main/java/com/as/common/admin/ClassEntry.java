/*
 * Adds a read-only id, name and class name to what it inherits from AdjustmentEntry; name and
 * class name are typed as Object.
 */
package com.as.common.admin;

/**
 * A class entry record exchanged with the server.
 */
public class ClassEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object className;
    private long id;
    private Object name;

    public Object getClassName() {
        return className;
    }

    public long getId() {
        return id;
    }

    public Object getName() {
        return name;
    }
}
