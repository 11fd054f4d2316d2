package com.as.common;

import java.io.Serializable;

/**
 * A return item record exchanged with the server.
 */
public class ReturnItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object rate;
    private Object quantity;
    private long shelfId;

    public Object getRate() {
        return rate;
    }

    public void setRate(Object rate) {
        this.rate = rate;
    }

    public void setQuantity(Object quantity) {
        this.quantity = quantity;
    }

    public void setShelfId(long shelfId) {
        this.shelfId = shelfId;
    }
}
