package com.as.common;

import java.io.Serializable;

/**
 * An unit of measure record exchanged with the server.
 */
public class UnitOfMeasure implements Serializable {

    private static final long serialVersionUID = 1L;

    private int decimalPlaces;
    private Object name;

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public Object getName() {
        return name;
    }
}
