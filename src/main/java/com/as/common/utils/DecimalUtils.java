package com.as.common.utils;

import java.math.BigDecimal;

/**
 * Null-safe decimal helpers.
 */
public final class DecimalUtils {

    private DecimalUtils() {
    }

    /** The value itself, or zero when it is null. */
    public static BigDecimal toBigDecimal(BigDecimal value) {
        // Zero stands for null so callers can add or compare without their own null checks.
        return value == null ? BigDecimal.ZERO : value;
    }
}
