package com.as.common;

import java.io.Serializable;

/**
 * An entry ref record exchanged with the server.
 */
public class EntryRef implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No setter; stays 0 unless deserialization fills it.
     */
    private long id;

    public long getId() {
        return id;
    }
}
