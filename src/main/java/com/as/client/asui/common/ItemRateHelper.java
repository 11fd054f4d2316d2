package com.as.client.asui.common;

import java.util.Locale;

/**
 * Checks of item types and styles on the rate forms.
 */
public class ItemRateHelper {

    private static final ItemRateHelper INSTANCE = new ItemRateHelper();

    public static ItemRateHelper getInstance() {
        return INSTANCE;
    }

    /**
     * True when a master status means inactive: false, 0, or text "I", "N", "B" (blocked), "0", "Inactive",
     * "Blocked" (case ignored). A missing status counts as active.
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
        String s = status.toString().trim().toUpperCase(Locale.ENGLISH);
        return s.equals("I") || s.equals("N") || s.equals("B") || s.equals("0") || s.equals("INACTIVE") || s.equals("BLOCKED");
    }

    public static boolean isStyleInactive(Object status) {
        return isInactive(status);
    }

    public static boolean isTypeInactive(Object status) {
        return isInactive(status);
    }
}
