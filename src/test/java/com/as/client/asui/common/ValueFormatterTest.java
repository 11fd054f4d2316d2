/*
 * Feeds fixed values to ValueFormatter's percent label, its two-part join and its flag test, and
 * checks each return value.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Labels and flags printed on invoice lines.
 */
public class ValueFormatterTest {

    @Test
    public void percentHasNoTrailingZeros() {
        ValueFormatter formatter = new ValueFormatter();
        // A whole value drops its decimal part, a fractional one keeps it, and null prints as 0%.
        assertEquals("9%", formatter.formatPercent(9.0));
        assertEquals("2.5%", formatter.formatPercent(2.5));
        assertEquals("0%", formatter.formatPercent(null));
    }

    @Test
    public void combineLeavesOutGeneralAndBlank() {
        // "General" and null parts are left out, and the remaining parts are trimmed and joined
        // with one space.
        assertEquals("Red XL", ValueFormatter.combine("Red", "XL"));
        assertEquals("XL", ValueFormatter.combine("General", "XL"));
        assertEquals("Red", ValueFormatter.combine(" Red ", "General"));
        assertEquals("", ValueFormatter.combine(null, null));
    }

    @Test
    public void flagIsTrueOrNonZero() {
        // Only Boolean true or a nonzero number counts as set. The string "1" does not.
        assertTrue(ValueFormatter.isFlagSet(Boolean.TRUE));
        assertTrue(ValueFormatter.isFlagSet(2L));
        assertFalse(ValueFormatter.isFlagSet(0));
        assertFalse(ValueFormatter.isFlagSet(BigDecimal.ZERO));
        assertFalse(ValueFormatter.isFlagSet(null));
        assertFalse(ValueFormatter.isFlagSet("1"));
    }
}
