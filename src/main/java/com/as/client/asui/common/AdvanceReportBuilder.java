package com.as.client.asui.common;

import com.as.common.messages.Invoice;
import com.as.common.messages.VoucherType;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * Prints the advance part of a voucher: the pages LineItemBuilder adds after an invoice when its
 * voucher type has an advance template, header or footer. It is LineItemBuilder run once more
 * over the same invoice with that voucher type.
 */
public class AdvanceReportBuilder extends LineItemBuilder {

    public AdvanceReportBuilder(Invoice invoice) {
        super(invoice);
    }

    /** The advance pages of the invoice; null when they could not be printed. */
    public JasperPrint build(Invoice invoice, VoucherType voucherType) {
        // The invoice passed here is printed, with the voucher type given here, and not
        // necessarily the invoice handed to the constructor.
        return buildPrint(invoice, voucherType);
    }
}
