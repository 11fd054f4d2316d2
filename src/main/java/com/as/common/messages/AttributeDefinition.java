package com.as.common.messages;

/**
 * An attribute definition record exchanged with the server.
 */
public class AttributeDefinition extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long id;
    /**
     * Untyped: whatever object was set, shown through its own toString.
     */
    private Object name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    /** The name, as the callers that read an attribute's name from its definition show it. */
    @Override
    public String toString() {
        // A null name gives the text "null", not null or an empty string.
        return String.valueOf(name);
    }
}
