package com.as.common.messages;

/**
 * An invoice message exchanged with the server.
 */
public class InvoiceMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No setter here, so this reads null unless filled by other means.
     */
    private Object totalAmount;

    public Object getTotalAmount() {
        return totalAmount;
    }
}
