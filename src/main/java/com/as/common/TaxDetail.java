package com.as.common;

import java.io.Serializable;

/**
 * A tax detail record exchanged with the server.
 */
public class TaxDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Object-typed with no setter, so compare with equals, not ==.
     */
    private Object taxId;

    public Object getTaxId() {
        return taxId;
    }
}
