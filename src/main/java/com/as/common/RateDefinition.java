package com.as.common;

import java.io.Serializable;

/**
 * A rate definition record exchanged with the server.
 */
public class RateDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive boolean, so an unset value reads as false.
     */
    private boolean name;

    public boolean getName() {
        return name;
    }
}
