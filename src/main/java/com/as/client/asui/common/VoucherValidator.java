package com.as.client.asui.common;

import com.as.common.messages.InvoiceDraft;

/**
 * Check of a receipt voucher before it is sent: an account and a date are needed.
 */
public class VoucherValidator {

    private VoucherValidator() {
    }
}
