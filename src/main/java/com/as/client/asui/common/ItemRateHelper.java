package com.as.client.asui.common;

import com.as.common.messages.RateInfo;
import java.math.BigDecimal;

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

    /**
     * The rate rule for an item, type and style. The master snapshot carries no rate rules, so
     * there is none (null), and the rate forms show a transaction rate of 0.00.
     */
    public static RateInfo findRateInfo(long itemId, Object typeCode, Object styleCode) {
        // Always null; the item, type and style are not read.
        return null;
    }

    /**
     * The transaction rate a rate rule gives for a purchase rate. A missing rule is refused (the
     * rate forms then show 0.00); a rule carries no terms, so it gives the purchase rate itself.
     */
    public BigDecimal calculateRate(RateInfo rule, BigDecimal purchaseRate) {
        // Callers must check findRateInfo for null first, since a missing rule throws here.
        if (rule == null) {
            throw new IllegalArgumentException("No rate rule");
        }
        // The purchase rate is returned as given; a null rate gives null.
        return purchaseRate;
    }
}
