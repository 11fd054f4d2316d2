package com.as.common;

import java.io.Serializable;

/**
 * A subledger master record exchanged with the server.
 */
public class SubledgerMaster implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An Object, not an int, so convert it before using it as a number.
     */
    private Object decimalPlaces;
    private Object name;

    public Object getDecimalPlaces() {
        return decimalPlaces;
    }

    public Object getName() {
        return name;
    }
}
