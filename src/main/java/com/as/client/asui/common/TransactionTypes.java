package com.as.client.asui.common;

/**
 * Names of the GST credit/debit note reasons by code (GSTR-1 note types 1 to 7).
 */
public class TransactionTypes {

    private static final TransactionTypes INSTANCE = new TransactionTypes();
    private static final String[] NAMES = {"Sales Return", "Post Sale Discount", "Deficiency in Services",
        "Correction In Invoice (addition)", "Change in POS", "Finalization of Provisional Assessment", "Others"};

    public static TransactionTypes getInstance() {
        return INSTANCE;
    }

    /** The reason's name; "" for an unknown code. */
    public String getTypeName(int code) {
        // Codes are 1-based: 1 gives "Sales Return" and 7 "Others"; 0, negatives and 8 or more
        // give "".
        return code >= 1 && code <= NAMES.length ? NAMES[code - 1] : "";
    }
}
