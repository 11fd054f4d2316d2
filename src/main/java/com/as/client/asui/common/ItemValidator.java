package com.as.client.asui.common;

import com.as.common.messages.BillMessage;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.Group;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * Checks of records read from import sheets before they are sent to the server, and the column
 * choices of the master configuration dialog as the login's dashboard nodes hold them.
 */
public class ItemValidator {

    private ItemValidator() {
    }

    /**
     * An item needs a name, a rate and MRP that are not negative, and a rate not above the MRP when
     * an MRP is given. A purchase invoice needs a date, a party and at least one line.
     */
    public static boolean validate(Object record) {
        if (record instanceof ItemMaster) {
            ItemMaster item = (ItemMaster) record;
            return isItemValid(item.getName(), item.getRate(), item.getMrp());
        }
        if (record instanceof Invoice) {
            Invoice invoice = (Invoice) record;
            // A party id of 0 or below fails, as does an invoice with no lines.
            return invoice.getDate() != null && invoice.getPartyId() > 0
                    && invoice.getLines() != null && !invoice.getLines().isEmpty();
        }
        // Any other record type passes whenever it is not null.
        return record != null;
    }

    /** A bill must exist; with strict set, its address must be filled too. */
    public static boolean validate(BillMessage bill, boolean strict) {
        // Only a null address fails the strict check; an empty one passes.
        return bill != null && (!strict || bill.getAddress() != null);
    }

    /**
     * A person or student needs a name, and a mobile number, when given, must be valid. An imported
     * sale group needs an invoice number, a date and a party.
     */
    public static boolean isValid(Object record) {
        if (record instanceof CompanyMessage) {
            CompanyMessage person = (CompanyMessage) record;
            return isPersonValid(person.getName(), person.getMobile());
        }
        if (record instanceof Group) {
            Group group = (Group) record;
            return !isBlank(group.getInvoiceNo()) && group.getDate() != null && !isBlank(group.getPartyId());
        }
        return record != null;
    }

    /** Rule for an item master: name given, rate and MRP not negative, rate not above a given MRP. */
    public static boolean isItemValid(String name, BigDecimal rate, BigDecimal mrp) {
        if (isBlank(name) || NumberUtil.compare(rate, null) < 0 || NumberUtil.compare(mrp, null) < 0) {
            return false;
        }
        // A rate equal to the MRP passes: rate 100 with MRP 100 is valid, while rate 120 with MRP
        // 100 is not.
        return NumberUtil.compare(mrp, null) == 0 || NumberUtil.compare(rate, mrp) <= 0;
    }

    /** Rule for a person: name given; a mobile number, when given, is a valid one. */
    public static boolean isPersonValid(String name, String mobile) {
        // A blank mobile passes; only a filled-in number is checked.
        return !isBlank(name) && (isBlank(mobile) || InputValidator.isValidMobile(mobile));
    }

    /** The field indexes the dashboard node of this name holds as "1, 4, 7" (empty when none is held). */
    public static Vector getSelectedIndexes(String key) {
        com.as.common.messages.DashboardNodeMessage node = AppContext.getInstance().findMessage(key);
        // A missing node gives an empty list, not null.
        return parseIndexes(node == null ? null : node.getValue());
    }

    /** Whole numbers of a list separated by commas, semicolons or blanks; other parts are skipped. */
    public static Vector parseIndexes(String text) {
        Vector result = new Vector();
        if (text != null) {
            // "1, 4;7 x" gives [1, 4, 7]; "x" is skipped, and "-2" would be kept as -2.
            for (String part : text.split("[,;\\s]+")) {
                if (part.matches("-?\\d+")) {
                    // A part with more digits than an int holds makes Integer.valueOf throw
                    // NumberFormatException.
                    result.add(Integer.valueOf(part));
                }
            }
        }
        return result;
    }

    static boolean isBlank(Object value) {
        // Text of only whitespace counts as blank.
        return value == null || value.toString().trim().isEmpty();
    }
}
