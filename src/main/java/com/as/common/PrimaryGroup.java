package com.as.common;

import java.io.Serializable;

/**
 * A primary group record exchanged with the server.
 */
public class PrimaryGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Typed Object and null unless deserialization fills it.
     */
    private Object name;

    public Object getName() {
        return name;
    }
}
