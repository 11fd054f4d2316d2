package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Vector;
import javax.swing.JTextField;

/**
 * Counters and checks that decide what the user may do, starting with the login attempts made
 * in this run of the client.
 */
public final class ActionPermissions {

    private static int loginAttempts;
    private static final ActionPermissions INSTANCE = new ActionPermissions();

    private ActionPermissions() {
    }

    public static int getLoginAttempts() {
        return loginAttempts;
    }

    public static void setLoginAttempts(int attempts) {
        loginAttempts = attempts;
    }

    public static ActionPermissions getInstance() {
        return INSTANCE;
    }

    /** True when the id is one of the ids of a list separated by ';' or ','. */
    static boolean isInList(Object ids, long id) {
        if (ids == null || id <= 0) {
            return false;
        }
        for (String part : ids.toString().split("[;,\\[\\]\\s]+")) {
            if (part.equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    public static String getShelfRequiredMessage() {
        return "Please select the shelf";
    }

    /** A quantity rounded to 3 places; zero for null. */
    public static BigDecimal toQuantity(Object quantity) {
        return NumberUtil.roundQuantity(null, quantity);
    }

    /** Puts quantity x rate (2 places) into the amount field; blank or bad text counts as 0. */
    public static void calculateAmount(JTextField quantityField, JTextField rateField, JTextField amountField, String itemName) {
        BigDecimal amount = NumberUtil.computeAmount(NumberUtil.toDecimal(quantityField.getText()), NumberUtil.toDecimal(rateField.getText()));
        amountField.setText(amount.toPlainString());
    }

    /** Name of a document key or attribute by id. */
    public static String nameOf(Long id) {
        return CodeConverter.getAttributeName(id);
    }

    public static String getAttributeName(Long id) {
        return CodeConverter.getAttributeName(id);
    }

    /** The bill amount rounded to whole rupees. */
    public BigDecimal roundAmount(BigDecimal amount) {
        return CodeConverter.getInstance().roundAmount(amount);
    }
}
