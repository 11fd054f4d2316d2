package com.as.common;

import java.io.Serializable;

/**
 * A store code record exchanged with the server.
 */
public class StoreCode implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * There is no setter, so getName returns null unless filled by deserialization.
     */
    private String name;

    public String getName() {
        return name;
    }
}
