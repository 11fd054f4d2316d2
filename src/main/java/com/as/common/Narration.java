package com.as.common;

import java.io.Serializable;

/**
 * A narration record exchanged with the server.
 */
public class Narration implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Typed Object, so callers must check the actual type before use.
     */
    private Object text;

    public Object getText() {
        return text;
    }
}
