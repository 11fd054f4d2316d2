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

    /**
     * A line needs an item, a quantity of at least minQuantity (a positive minimum; 0 means only
     * "more than zero"), a rate that is not negative, and a party chosen for the invoice.
     */
    public static boolean validate(ItemLine line, int minQuantity, long accountId) {
        // A null line is checked as empty fields, so the user gets a message instead of an
        // exception.
        String error = checkLine(line == null ? null : line.getItemId(), line == null ? null : line.getQuantity(),
                line == null ? null : line.getRate(), minQuantity, accountId);
        if (error != null) {
            MessageDialogs.showError(null, error);
        }
        return error == null;
    }

    /** An invoice needs at least one line and a net amount that is not negative. */
    public static boolean validate(SaleInvoiceMessage invoice) {
        String error = null;
        // A missing invoice, missing item list or empty item list all give the same message.
        if (invoice == null || invoice.getItems() == null || invoice.getItems().isEmpty()) {
            error = "Please add at least one item";
        } else if (NumberUtil.compare(invoice.getNetAmount(), null) < 0) {
            error = "Net amount can't be negative";
        }
        if (error != null) {
            MessageDialogs.showError(null, error);
        }
        return error == null;
    }

    /** The message for the first failed rule of a line, null when the line is fine. */
    static String checkLine(Object itemId, Object quantity, Object rate, int minQuantity, long accountId) {
        // The party is checked first, so with no party chosen no item or quantity error is shown.
        if (accountId <= 0) {
            return "Please select the party";
        }
        if (itemId == null || NumberUtil.toDecimal(itemId).signum() <= 0) {
            return "Please select an item";
        }
        // A negative minimum counts as 0. Example: with minQuantity 5, a quantity of 4 fails and 5
        // passes.
        if (NumberUtil.compare(quantity, null) <= 0 || NumberUtil.compare(quantity, Math.max(minQuantity, 0)) < 0) {
            return "Please enter a valid quantity";
        }
        if (NumberUtil.compare(rate, null) < 0) {
            return "Rate can't be negative";
        }
        return null;
    }
}
