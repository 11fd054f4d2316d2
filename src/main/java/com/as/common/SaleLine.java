package com.as.common;

import java.io.Serializable;

/**
 * A sale line record exchanged with the server.
 */
public class SaleLine implements Serializable {

    private static final long serialVersionUID = 1L;

    private int taxGroupId;

    public int getTaxGroupId() {
        return taxGroupId;
    }
}
