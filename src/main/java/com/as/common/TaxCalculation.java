/*
 * Holds one calculation entry: whether it is inter-state, the id of a tax type, and a value typed
 * as Object, which callers must cast on reading. Each field has a plain getter and setter.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A tax calculation record exchanged with the server.
 */
public class TaxCalculation implements Serializable {

    /**
     * Java serialization compares this value with the sender's, so changing it makes records
     * written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private boolean interState;
    private long taxTypeId;
    private Object value;

    public boolean isInterState() {
        return interState;
    }

    public void setInterState(boolean interState) {
        this.interState = interState;
    }

    public long getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(long taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
