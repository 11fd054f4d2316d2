package com.as.common;

import java.io.Serializable;

/**
 * A type master record exchanged with the server.
 */
public class TypeMaster implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object id;

    public Object getId() {
        return id;
    }
}
