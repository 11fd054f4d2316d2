package com.as.client.asui.common;

import com.as.common.ItemLine;
import com.as.common.messages.SaleInvoiceMessage;

/**
 * Checks of the mobile sale form: a line before it is added and the invoice before it is sent.
 * A failed check tells the user what is wrong.
 */
public class EntryValidator {

    private EntryValidator() {
    }
}
