package com.as.client.asui.common;

/**
 * Amount texts of the printed vouchers.
 */
public class AmountFormatter {

    private static final AmountFormatter INSTANCE = new AmountFormatter();

    public static AmountFormatter getInstance() {
        return INSTANCE;
    }

    /** An amount as text with 2 decimals; a date as dd/MM/yyyy; other values as their text. */
    public static String format(Object value) {
        if (value == null) {
            // Null prints as an empty cell rather than the text "null".
            return "";
        }
        if (value instanceof Number || value instanceof java.util.Date) {
            // Numbers and dates both go through NumberUtil.format. Anything else prints as its
            // toString.
            return NumberUtil.format(value);
        }
        return value.toString();
    }
}
