package com.as.common.messages;

import java.util.Vector;

/**
 * An account invoice request sent to the server.
 */
public class AccountInvoiceRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * These are public fields with no accessors. Callers read and write them directly, and they
     * start out null.
     */
    public Vector invoices;
    public Object ledgerId;
    public Object requestType;
}
