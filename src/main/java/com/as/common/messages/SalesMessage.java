package com.as.common.messages;

/**
 * A sales message exchanged with the server.
 */
public class SalesMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long invoiceNo;

    public long getInvoiceNo() {
        return invoiceNo;
    }

    /** Checks that the server's reply carries an invoice number before it is printed. */
    public void validate() {
        // Zero is what an unset long holds, so it is taken as no number; negative values pass.
        if (invoiceNo == 0) {
            throw new IllegalStateException("Sale reply carries no invoice number");
        }
    }
}
