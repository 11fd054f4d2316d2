package com.as.common.messages;

/**
 * An invoice info record exchanged with the server.
 */
public class InvoiceInfo extends AccountInvoiceRequest {

    /**
     * Java serialization checks this on read; changing it rejects data written before.
     */
    private static final long serialVersionUID = 1L;

    /** The request type answered ("FR" receipts, "FP" payments). */
    public String type;
}
