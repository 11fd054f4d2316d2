package com.as.client.asui.common;

import com.as.common.SalesLine;
import com.as.common.messages.SalesInvoice;

/**
 * Checks of sales read from an import sheet: each line, and each sale before it is sent.
 */
public class PersonalDetailValidator {

    private PersonalDetailValidator() {
    }

    /** A sale is sent when it has a party and at least one line. */
    public static boolean validateSale(SalesInvoice sale) {
        return sale != null && !ItemValidator.isBlank(sale.getAccountId())
                && sale.getLines() != null && !sale.getLines().isEmpty();
    }
}
