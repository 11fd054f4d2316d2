/*
 * Getter-only holder extending AdjustmentEntry for a description string and an Object-typed id,
 * neither of which the class assigns itself.
 */
package com.as.common.messages;

/**
 * A qualification record exchanged with the server.
 */
public class Qualification extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String description;
    private Object id;

    public String getDescription() {
        return description;
    }

    public Object getId() {
        return id;
    }
}
