/*
 * Carries a component's name, percent and rate, with getters only; percent and rate are typed as
 * Object, so callers cast them to whatever type was stored.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A tax component record exchanged with the server.
 */
public class TaxComponent implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private Object percent;
    private Object rate;

    public String getName() {
        return name;
    }

    public Object getPercent() {
        return percent;
    }

    public Object getRate() {
        return rate;
    }
}
