package com.as.common;

import java.io.Serializable;

/**
 * A named entity record exchanged with the server.
 */
public class NamedEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No setters here, so both stay null unless deserialization fills them.
     */
    private Object id;
    private Object name;

    public Object getId() {
        return id;
    }

    public Object getName() {
        return name;
    }
}
