package com.as.common;

import java.io.Serializable;

/**
 * A count line record exchanged with the server.
 */
public class CountLine implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Setters only. Both fields are ints, so fractional quantities can't be held.
     */
    private int quantity;
    private int type;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
