package com.as.common;

import java.io.Serializable;

/**
 * A tax info record exchanged with the server.
 */
public class TaxInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object gstin;
    private long id;
    private String name;
    private long rate;
    private long taxType;
    private boolean applicable;

    public Object getGstin() {
        return gstin;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getRate() {
        return rate;
    }

    public long getTaxType() {
        return taxType;
    }

    public void setApplicable(boolean applicable) {
        this.applicable = applicable;
    }
}
