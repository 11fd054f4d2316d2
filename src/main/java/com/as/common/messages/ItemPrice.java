package com.as.common.messages;

/**
 * An item price record exchanged with the server.
 */
public class ItemPrice extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String taxRateId;

    public String getTaxRateId() {
        return taxRateId;
    }
}
