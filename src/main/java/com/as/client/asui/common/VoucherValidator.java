package com.as.client.asui.common;

import com.as.common.messages.InvoiceDraft;

/**
 * Check of a receipt voucher before it is sent: an account and a date are needed.
 */
public class VoucherValidator {

    private VoucherValidator() {
    }

    public static boolean validate(InvoiceDraft receipt) {
        String error = null;
        // The receipt's account is the ledger VoucherFactory gives it.
        if (receipt == null || receipt.getLedgerId() <= 0) {
            error = "Please select the account";
        } else if (receipt.getDate() == null) {
            error = "Please enter the date";
        }
        if (error != null) {
            // Only the first problem is shown, with the account checked before the date. The
            // method returns false after the message.
            MessageDialogs.showError(null, error);
        }
        return error == null;
    }
}
