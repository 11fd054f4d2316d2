package com.as.common;

import java.io.Serializable;

/**
 * An item style record exchanged with the server.
 */
public class ItemStyle implements Serializable {

    /**
     * Fixed at 1. status must hold a Serializable value for the record to be written.
     */
    private static final long serialVersionUID = 1L;

    private Object status;

    public Object getStatus() {
        return status;
    }
}
