package com.as.common;

import java.io.Serializable;

/**
 * A style record exchanged with the server.
 */
public class Style implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * There is no setter, so getName returns null unless filled by deserialization.
     */
    private String name;

    public String getName() {
        return name;
    }
}
