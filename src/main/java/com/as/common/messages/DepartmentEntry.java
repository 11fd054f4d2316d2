package com.as.common.messages;

/**
 * A department entry record exchanged with the server.
 */
public class DepartmentEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setName is called. The setter stores the value as given.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
