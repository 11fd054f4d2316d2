package com.as.common.utils;

/**
 * Till operations of the point-of-sale screens.
 */
public final class TillUtil {

    private TillUtil() {
    }

    /** Opens the till, i.e. the cash drawer. */
    public static void openTill() {
        CashDrawer.open();
    }
}
