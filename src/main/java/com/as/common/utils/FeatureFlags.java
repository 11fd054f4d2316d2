package com.as.common.utils;

/**
 * Optional behaviours switched by preferences.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    /**
     * True when the invoice print leaves out the tax summary grouped by rate
     * ("NoTaxRateSummary" preference).
     */
    public static boolean isEnabled() {
        // A missing preference counts as false, so by default the summary is printed.
        return PreferenceStore.getInstance().getBoolean("NoTaxRateSummary", false);
    }
}
