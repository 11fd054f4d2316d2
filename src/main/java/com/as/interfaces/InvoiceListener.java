package com.as.interfaces;

import com.as.common.messages.Invoice;
import com.as.common.messages.SaleInvoiceMessage;

/**
 * Told when a sale invoice shown in a sale form changes, so search windows can follow it.
 */
public interface InvoiceListener {
    void invoiceChanged(Invoice invoice, boolean readOnly, boolean refresh);
    /**
     * The argument order differs from invoiceChanged: refresh comes before readOnly here.
     */
    void setMessage(SaleInvoiceMessage message, boolean refresh, boolean readOnly);
}
