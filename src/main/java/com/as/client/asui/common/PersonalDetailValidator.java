package com.as.client.asui.common;

import com.as.common.SalesLine;
import com.as.common.messages.SalesInvoice;

/**
 * Checks of sales read from an import sheet: each line, and each sale before it is sent.
 */
public class PersonalDetailValidator {

    private PersonalDetailValidator() {
    }

    /**
     * A line is taken when the sale has a party, the quantity is more than zero and the rate is not
     * negative; a missing cost centre is allowed.
     */
    public static boolean validateLine(SalesLine line, Object centreId, long accountId) {
        // centreId is never looked at, so a missing cost centre never rejects a line. An account
        // id of 0 or below always does.
        return line != null && accountId > 0
                && NumberUtil.compare(line.getQuantity(), null) > 0 && NumberUtil.compare(line.getRate(), null) >= 0;
    }

    /** A sale is sent when it has a party and at least one line. */
    public static boolean validateSale(SalesInvoice sale) {
        // A null line list is refused, the same as an empty one.
        return sale != null && !ItemValidator.isBlank(sale.getAccountId())
                && sale.getLines() != null && !sale.getLines().isEmpty();
    }
}
