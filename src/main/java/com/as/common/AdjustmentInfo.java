package com.as.common;

import java.io.Serializable;

/**
 * A adjustment info record exchanged with the server.
 */
public class AdjustmentInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object addAmount;
    private Object lessAmount;

    public Object getAddAmount() {
        return addAmount;
    }

    public Object getLessAmount() {
        return lessAmount;
    }
}
