package com.as.common;

import java.io.Serializable;

/**
 * A style master record exchanged with the server.
 */
public class StyleMaster implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Object-typed with no setter, so compare ids with equals, not ==.
     */
    private Object id;

    public Object getId() {
        return id;
    }
}
