package com.as.common.messages;

import java.math.BigDecimal;

/**
 * An invoice info record exchanged with the server.
 */
public class InvoiceInfo extends AccountInvoiceRequest {

    private static final long serialVersionUID = 1L;

    public BigDecimal type;
}
