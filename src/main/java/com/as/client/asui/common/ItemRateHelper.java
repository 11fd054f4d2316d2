package com.as.client.asui.common;

/**
 * Checks of item types and styles on the rate forms.
 */
public class ItemRateHelper {

    private static final ItemRateHelper INSTANCE = new ItemRateHelper();

    public static ItemRateHelper getInstance() {
        return INSTANCE;
    }

    /** True when a master status means inactive (see ActionPermissions.isInactive). */
    public static boolean isInactive(Object status) {
        return ActionPermissions.isInactive(status);
    }

    public static boolean isStyleInactive(Object status) {
        return isInactive(status);
    }

    public static boolean isTypeInactive(Object status) {
        return isInactive(status);
    }
}
