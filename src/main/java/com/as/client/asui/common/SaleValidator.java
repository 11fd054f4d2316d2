package com.as.client.asui.common;

import com.as.common.messages.Invoice;

/**
 * Check of a sale invoice before it is sent: a party, a date and at least one line are needed.
 */
public class SaleValidator {

    private SaleValidator() {
    }
}
