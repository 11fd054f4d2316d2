package com.as.common.messages;

import java.util.Vector;

/**
 * An invoice list message exchanged with the server.
 */
public class InvoiceListMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    public Object accountId;
    /**
     * A raw Vector: element types are unchecked, so readers cast each element.
     */
    public Vector invoices;
    public Object requestType;
}
