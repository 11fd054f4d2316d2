/*
 * Pins down NumberUtil's parsing, comparing, rounding, formatting and date rules, each with a
 * worked example. The parsing assertions act as a table of accepted input: grouping commas,
 * parentheses and a trailing minus for negatives, a currency prefix, and null, blank or
 * non-numeric text as zero. Dates are read as day/month/year or year-month-day, and impossible
 * calendar dates give null.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;

public class NumberUtilTest {

    /**
     * Built from a string so the scale is exact; BigDecimal.equals also compares scale, so 1234.50
     * and 1234.5 are not equal.
     */
    private static BigDecimal bd(String s) {
        return new BigDecimal(s);
    }

    @Test
    public void parsesTypedAmounts() {
        // Surrounding spaces and the grouping comma are dropped while the typed scale is kept, so
        // equality with 1234.50 holds.
        assertEquals(bd("1234.50"), NumberUtil.toDecimal(" 1,234.50 "));
        assertEquals(BigDecimal.ZERO, NumberUtil.toDecimal(null));
        assertEquals(BigDecimal.ZERO, NumberUtil.toDecimal("   "));
        assertEquals(BigDecimal.ZERO, NumberUtil.toDecimal("abc"));
        assertEquals(bd("-12.5"), NumberUtil.toDecimal("(12.5)"));
        assertEquals(bd("-7"), NumberUtil.toDecimal("7-"));
        assertEquals(bd("99.90"), NumberUtil.parseAmount("Rs.99.90"));
        assertEquals(bd("3"), NumberUtil.toDecimal(3));
        // 12.99 becomes 12, so toLong truncates instead of rounding.
        assertEquals(12L, NumberUtil.toLong("12.99").longValue());
        // The leading digits of "3 days" are taken; text with no digits gives 0.
        assertEquals(3, NumberUtil.parseNumber((Object) "3 days"));
        assertEquals(0, NumberUtil.parseNumber((Object) "none"));
    }

    @Test
    public void comparesWithNullAsZero() {
        assertEquals(0, NumberUtil.compare(null, BigDecimal.ZERO));
        // compare goes by numeric value, not scale: 2.50 against the text 2.5 gives 0, where
        // BigDecimal.equals would not match them.
        assertEquals(0, NumberUtil.compare(bd("2.50"), "2.5"));
        assertEquals(-1, NumberUtil.compare(bd("-0.01"), null));
        assertEquals(1, NumberUtil.compare(bd("100"), bd("99.999")));
        assertTrue(NumberUtil.isEqual("14", 14L));
        // isEqual does not treat null as 0, although compare does.
        assertFalse(NumberUtil.isEqual(null, 0L));
        assertEquals(0, NumberUtil.compareText(" cash ", "CASH"));
        assertEquals(-1, NumberUtil.compareText(null, "a"));
    }

    @Test
    public void roundsHalfUp() {
        // Half up: 2.345 to two places gives 2.35, and -2.345 rounds away from zero to -2.35;
        // half-even rounding would give 2.34.
        assertEquals(bd("2.35"), NumberUtil.round(2, bd("2.345")));
        assertEquals(bd("-2.35"), NumberUtil.round(2, "-2.345"));
        assertEquals(bd("3"), NumberUtil.round(0, bd("2.5")));
        // With no pattern, three decimals are kept (1.2345 gives 1.235); the pattern "0.00" keeps
        // two (1.235 gives 1.24).
        assertEquals(bd("1.235"), NumberUtil.roundQuantity(null, "1.2345"));
        assertEquals(bd("1.24"), NumberUtil.roundQuantity("0.00", "1.235"));
        assertEquals(bd("1.5"), NumberUtil.normalize(bd("1.500")));
        // 1E+2 has unscaled value 1 and scale -2, and equality with bd("100") needs scale 0, so
        // normalize returns plain notation.
        assertEquals(bd("100"), NumberUtil.normalize(bd("1E+2")));
        // 18 percent of 100 comes out as 18.00, at scale two.
        assertEquals(bd("18.00"), NumberUtil.applyRate(bd("100"), bd("18")));
    }

    @Test
    public void formatsAmountsAndNumbers() {
        // 1234567.885 rounds half up to .89 and is grouped in threes.
        assertEquals("1,234,567.89", NumberUtil.formatAmount(bd("1234567.885")));
        assertEquals("0.00", NumberUtil.formatAmount(null));
        assertEquals("1234.50", NumberUtil.format(bd("1234.5")));
        // Negative balances print as Cr and positive ones as Dr, both without a sign.
        assertEquals("500.00 Cr", NumberUtil.formatBalance(bd("-500")));
        assertEquals("500.00 Dr", NumberUtil.formatBalance(bd("500")));
        assertEquals("INV/12", NumberUtil.formatVoucherNo("INV", 12L));
        assertEquals("12", NumberUtil.formatVoucherNo(null, 12L));
        assertEquals("VRL (D-9)", NumberUtil.formatTransport("VRL", "D-9"));
        assertEquals("0007", NumberUtil.formatCode(7, true));
        assertEquals("One Thousand Two Hundred Rupees and Fifty Paise Only",
                NumberUtil.toWords(bd("1200.50"), true, null));
        // Indian grouping: 10500000 reads as one crore and five lakh.
        assertEquals("One Crore Five Lakh Rupees Only", NumberUtil.toWords(bd("10500000"), true, null));
    }

    @Test
    public void readsAndFormatsDates() {
        Date d = NumberUtil.toDate("05/03/2024");
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        assertEquals(2024, c.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(5, c.get(Calendar.DAY_OF_MONTH));
        assertEquals("05/03/2024", NumberUtil.formatDate(NumberUtil.toDate("2024-03-05")));
        assertEquals("2024-03-05", NumberUtil.toDateString(d));
        // 31 February gives null instead of rolling over into March.
        assertNull(NumberUtil.toDate("31/02/2024"));
        assertNull(NumberUtil.toSqlDate(null));
        assertEquals("", NumberUtil.formatDate(null));
        // Mixes a java.sql.Date with a java.util.Date. From 5 March to 1 March gives -4, so the
        // result is the second date minus the first.
        assertEquals(-4, NumberUtil.daysBetween(NumberUtil.toSqlDate("05/03/2024"), NumberUtil.toDate("01/03/2024")));
    }
}
