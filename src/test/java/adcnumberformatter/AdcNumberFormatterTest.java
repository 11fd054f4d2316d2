/*
 * Checks how the shared default formatter's setAmount turns numbers, text and null into amounts
 * rounded half up to two decimals, how a second argument "IV" keeps three decimals, and how
 * getCurrSymbolUnicode maps currency names to symbols. assertEquals on BigDecimal also compares
 * scale, so 7 and 7.00 would not match.
 */
package adcnumberformatter;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Amount rounding and parsing of the shared formatter.
 */
public class AdcNumberFormatterTest {

    private final AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();

    @Test
    public void roundsHalfUpToTwoDecimals() {
        // 12.345 rounds up to 12.35, while 12.3449 stays at 12.34 because only the third place
        // decides.
        assertEquals(new BigDecimal("12.35"), formatter.setAmount(new BigDecimal("12.345")));
        assertEquals(new BigDecimal("12.34"), formatter.setAmount(new BigDecimal("12.3449")));
        // -2.505 gives -2.51: the half is rounded away from zero, so negative amounts mirror
        // positive ones.
        assertEquals(new BigDecimal("-2.51"), formatter.setAmount(new BigDecimal("-2.505")));
        assertEquals("50.00", formatter.setAmount(new BigDecimal("12.50").multiply(new BigDecimal(4))).toString());
    }

    @Test
    public void acceptsNumbersTextAndNull() {
        assertEquals(new BigDecimal("7.00"), formatter.setAmount(7));
        assertEquals(new BigDecimal("0.10"), formatter.setAmount(0.1d));
        // The grouping comma is dropped, so "1,234.5" gives 1234.50. Null and blank text both give
        // 0.00.
        assertEquals(new BigDecimal("1234.50"), formatter.setAmount("1,234.5"));
        assertEquals(new BigDecimal("0.00"), formatter.setAmount(null));
        assertEquals(new BigDecimal("0.00"), formatter.setAmount(" "));
    }

    @Test(expected = NumberFormatException.class)
    public void rejectsText() {
        formatter.setAmount("12a");
    }

    @Test
    public void ivVariantKeepsThreeDecimals() {
        // "IV" keeps three places (12.3456 to 12.346), and another code such as "XX" falls back to
        // two.
        assertEquals(new BigDecimal("12.346"), formatter.setAmount(new BigDecimal("12.3456"), "IV"));
        assertEquals(new BigDecimal("12.35"), formatter.setAmount(new BigDecimal("12.3456"), "XX"));
    }

    @Test
    public void currencySymbols() {
        // "Rs." maps to the rupee sign and "USD" to "$". An unknown name such as "Dh" comes back
        // unchanged, and null gives empty text.
        assertEquals("\u20B9", formatter.getCurrSymbolUnicode("Rs."));
        assertEquals("$", formatter.getCurrSymbolUnicode("USD"));
        assertEquals("Dh", formatter.getCurrSymbolUnicode("Dh"));
        assertEquals("", formatter.getCurrSymbolUnicode(null));
    }
}
