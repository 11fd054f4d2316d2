/*
 * Holds a unit's id, name and number of decimal places, each with a plain getter and setter. The
 * name is typed as Object, so callers cast it on reading.
 */
package com.as.common;

import java.io.Serializable;

/**
 * An unit of measure record exchanged with the server.
 */
public class UnitOfMeasure implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    /**
     * Stored without a range check, so a negative count is kept as well.
     */
    private int decimalPlaces;
    private Object name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }
}
