package com.as.client.asui.common;

import com.as.common.messages.Invoice;

/**
 * Check of a sale invoice before it is sent: a party, a date and at least one line are needed.
 */
public class SaleValidator {

    private SaleValidator() {
    }

    public static boolean validate(Invoice invoice) {
        // The first missing piece found decides the one message shown; later checks are skipped.
        String error = null;
        // A null invoice is reported as a missing party. Account ids of zero or below count as no
        // party.
        if (invoice == null || invoice.getAccountId() <= 0) {
            error = "Please select the party";
        } else if (invoice.getDate() == null) {
            error = "Please enter the invoice date";
        } else if (invoice.getLines() == null || invoice.getLines().isEmpty()) {
            error = "Please add at least one item";
        }
        if (error != null) {
            MessageDialogs.showError(null, error);
        }
        return error == null;
    }
}
