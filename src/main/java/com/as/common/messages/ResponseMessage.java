package com.as.common.messages;

/**
 * Carries an order or invoice to the server under a command name (e.g. "CreatePurchaseOrder").
 */
public class ResponseMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;


    private final Invoice invoice;
    private final String command;

    /**
     * Both fields are final and set only here; nothing checks them, so either may be null.
     */
    public ResponseMessage(Invoice invoice, String command) {
        this.invoice = invoice;
        this.command = command;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public String getCommand() {
        return command;
    }
}
