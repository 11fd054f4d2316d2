package com.as.common.messages;

/**
 * A sales man record exchanged with the server.
 */
public class SalesMan extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * id is primitive, so an unset id reads as 0.
     */
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name: the tour chart field offers a sales man by it. */
    @Override
    public String toString() {
        // An unnamed sales man shows as an empty string, never null.
        return name == null ? "" : name;
    }
}
