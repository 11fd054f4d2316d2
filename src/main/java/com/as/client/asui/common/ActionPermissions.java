package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Vector;
import javax.swing.JOptionPane;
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

    /**
     * True when a master status means inactive: false, 0, or text "I", "N", "B" (blocked), "0",
     * "Inactive", "Blocked" (case ignored). A missing status counts as active.
     */
    public static boolean isInactive(Object status) {
        if (status == null) {
            return false;
        }
        if (status instanceof Boolean) {
            return !((Boolean) status);
        }
        if (status instanceof Number) {
            return ((Number) status).intValue() == 0;
        }
        String s = status.toString().trim().toUpperCase(java.util.Locale.ENGLISH);
        return s.equals("I") || s.equals("N") || s.equals("B") || s.equals("0") || s.equals("INACTIVE") || s.equals("BLOCKED");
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

    /** True when the company keeps stock by shelf (it has shelves), so a shelf must be chosen on entry. */
    public static boolean isShelfEnabled() {
        return !AppState.getInstance().getAllShelfIds().isEmpty();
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
        return getAttributeName(id);
    }

    /** Name of an item attribute ("Length", "Breadth", ...) by id; "" when it is not known. */
    public static String getAttributeName(Long id) {
        Object attribute = id == null ? null : AppState.getInstance().getAttributeDefinitionMap().get(id);
        return attribute == null ? "" : attribute.toString();
    }

    /** The bill amount rounded to whole rupees. */
    public BigDecimal roundAmount(BigDecimal amount) {
        return NumberUtil.roundTo(0, amount);
    }
}
