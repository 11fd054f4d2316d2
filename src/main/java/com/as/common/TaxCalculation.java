package com.as.common;

import java.io.Serializable;

/**
 * A tax calculation record exchanged with the server.
 */
public class TaxCalculation implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean interState;
    private long taxTypeId;
    private Object value;

    public boolean isInterState() {
        return interState;
    }

    public long getTaxTypeId() {
        return taxTypeId;
    }

    public Object getValue() {
        return value;
    }
}
