package com.as.common.utils;

/**
 * Tax settings read from the preferences.
 */
public final class TaxSettings {

    private TaxSettings() {
    }

    /** True when taxes are set on the whole bill rather than on each item ("BillLevelTax"). */
    public static boolean isBillLevelTax() {
        return PreferenceStore.getInstance().getBoolean("BillLevelTax", false);
    }
}
