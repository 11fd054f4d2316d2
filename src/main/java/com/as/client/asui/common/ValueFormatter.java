package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;


import java.math.BigDecimal;

/**
 * Rounds, compares and labels the values of a printed invoice line: amounts go through the
 * default amount formatter, dimensions and extras are named from the primary and secondary groups.
 */
public final class ValueFormatter {

    /** Name printed for a line with no dimension or extra. */
    private static final String GENERAL = "General";

    /** The value rounded as an amount; null counts as zero. */
    public static BigDecimal format(Object value) {
        return AdcNumberFormatter.getDefault().setAmount(NumberUtil.nullToZero(value));
    }

    /** Compares two numbers, null counting as zero: -1, 0 or 1. */
    public static int compare(Object a, BigDecimal b) {
        return NumberUtil.compare(a, b);
    }

    /** The value as a BigDecimal, null as zero. */
    public static BigDecimal toDecimal(Object value) {
        return NumberUtil.nullToZero(value);
    }

    public static BigDecimal parseDecimal(String value) {
        return NumberUtil.parseDecimal(value);
    }

    /** The two labels joined by a space, leaving out a blank or "General" one. */
    public static String combine(String first, Object second) {
        // "General" must match exactly and is compared before trimming, so " General " is kept as
        // "General". Examples: ("General", " Tax ") gives "Tax", ("Size", "L") gives "Size L", and
        // two blanks give "".
        String a = first == null || first.equals(GENERAL) ? "" : first.trim();
        String b = second == null || second.toString().equals(GENERAL) ? "" : second.toString().trim();
        return (a + " " + b).trim();
    }

    public String formatDate(Object date) {
        return NumberUtil.formatDate(date);
    }

    /** A percentage without trailing zeros, e.g. 9.0 gives "9%", 2.5 gives "2.5%". */
    public String formatPercent(Double percent) {
        // toPlainString prevents exponent form after stripping. For example, 100.0 strips to 1E+2
        // but prints "100%". Null prints "0%".
        BigDecimal value = percent == null ? BigDecimal.ZERO : BigDecimal.valueOf(percent).stripTrailingZeros();
        return value.toPlainString() + "%";
    }

    /** True for Boolean.TRUE and for a non-zero number. */
    public static boolean isFlagSet(Object flag) {
        if (flag instanceof Boolean) {
            return (Boolean) flag;
        }
        // Anything that is neither Boolean nor Number, null included, gives false, so the string
        // "1" is not a set flag.
        return flag instanceof Number && NumberUtil.compare(flag, BigDecimal.ZERO) != 0;
    }

    /** The quantity rounded to the unit's scale. */
    public BigDecimal roundQuantity(Object unitScale, BigDecimal quantity) {
        return NumberUtil.roundQuantity(unitScale, quantity);
    }
}
