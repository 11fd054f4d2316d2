package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.PrimaryGroup;
import com.as.common.SecondaryGroup;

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
        String a = first == null || first.equals(GENERAL) ? "" : first.trim();
        String b = second == null || second.toString().equals(GENERAL) ? "" : second.toString().trim();
        return (a + " " + b).trim();
    }

    /**
     * The dimension's (primary group's) name, or "General" when the id is not set. A mode that is
     * set (true or non-zero) puts the id before the name.
     */
    public static String dimensionLabel(Object dimensionId, Object mode) {
        Object group = AppContext.getInstance().getPrimaryGroups().get(toId(dimensionId));
        String name = group == null ? GENERAL : String.valueOf(((PrimaryGroup) group).getName());
        return isFlagSet(mode) && group != null ? toId(dimensionId) + " " + name : name;
    }

    /** The extra's (secondary group's) name, or "General"; mode as in dimensionLabel. */
    public static String extraLabel(Object extraId, Object mode) {
        Object group = AppContext.getInstance().getSecondaryGroups().get(toId(extraId));
        String name = group == null ? GENERAL : String.valueOf(((SecondaryGroup) group).getName());
        return isFlagSet(mode) && group != null ? toId(extraId) + " " + name : name;
    }

    public String formatDate(Object date) {
        return NumberUtil.formatDate(date);
    }

    /** A percentage without trailing zeros, e.g. 9.0 gives "9%", 2.5 gives "2.5%". */
    public String formatPercent(Double percent) {
        BigDecimal value = percent == null ? BigDecimal.ZERO : BigDecimal.valueOf(percent).stripTrailingZeros();
        return value.toPlainString() + "%";
    }

    /** True for Boolean.TRUE and for a non-zero number. */
    public static boolean isFlagSet(Object flag) {
        if (flag instanceof Boolean) {
            return (Boolean) flag;
        }
        return flag instanceof Number && NumberUtil.compare(flag, BigDecimal.ZERO) != 0;
    }

    /** The quantity rounded to the unit's scale. */
    public BigDecimal roundQuantity(Object unitScale, BigDecimal quantity) {
        return NumberUtil.roundQuantity(unitScale, quantity);
    }

    private static Long toId(Object id) {
        return id instanceof Number ? Long.valueOf(((Number) id).longValue()) : NumberUtil.parseLong(id);
    }
}
