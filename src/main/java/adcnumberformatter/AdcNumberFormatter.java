package adcnumberformatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Currency;
import java.util.Locale;

/**
 * The shared amount formatter: brings any amount to the stored amount form (two decimals, half
 * up) so that sums, comparisons and printed values all work on the same figures.
 */
public final class AdcNumberFormatter {

    /** Decimal places of an amount. */
    static final int AMOUNT_SCALE = 2;
    /**
     * Decimal places of the "IV" variant, the precision the foreign-currency figures are
     * computed at (amount / exchange rate to 3 decimals) before they are printed.
     */
    static final int IV_SCALE = 3;

    /**
     * One shared instance; the class holds no state, so every caller gets the same rounding.
     */
    private static final AdcNumberFormatter DEFAULT = new AdcNumberFormatter();

    private AdcNumberFormatter() {
    }

    public static AdcNumberFormatter getDefault() {
        return DEFAULT;
    }

    /**
     * The amount rounded half up to two decimals, e.g. 12.345 gives 12.35 and 7 gives 7.00.
     * Accepts a BigDecimal, any other Number or text ("1,234.5" gives 1234.50); null and blank
     * text give 0.00.
     *
     * @throws NumberFormatException when the text is not a number
     */
    public BigDecimal setAmount(Object value) {
        return toDecimal(value).setScale(AMOUNT_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * The amount in the named variant: "IV" keeps three decimals (half up), every other variant
     * is the plain two-decimal amount of {@link #setAmount(Object)}.
     */
    public BigDecimal setAmount(BigDecimal value, String variant) {
        // A null or unknown variant gives the two-decimal amount, since equalsIgnoreCase is false
        // for null.
        int scale = "IV".equalsIgnoreCase(variant) ? IV_SCALE : AMOUNT_SCALE;
        return toDecimal(value).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * The Unicode currency sign for a stored currency symbol or ISO code: "Rs" and "Rs."
     * give the rupee sign, ISO codes their sign in the issuing country (USD gives "$", a
     * code without a sign of its own such as AED stays "AED"); anything else is returned as it
     * is, null as "".
     */
    public String getCurrSymbolUnicode(Object symbol) {
        if (symbol == null) {
            return "";
        }
        String text = symbol.toString().trim();
        if (text.equalsIgnoreCase("Rs") || text.equalsIgnoreCase("Rs.")) {
            return "\u20B9";
        }
        // Only three-letter text is tried as an ISO 4217 code; lower case such as "usd" is
        // accepted through the upper-casing.
        if (text.length() == 3) {
            String code = text.toUpperCase(Locale.ROOT);
            try {
                // the first two letters of an ISO 4217 code name the issuing country
                return Currency.getInstance(code).getSymbol(new Locale("en", code.substring(0, 2)));
            } catch (IllegalArgumentException ex) {
                // not an ISO code
            }
        }
        // Unknown codes and any other text come back trimmed, not as passed in.
        return text;
    }

    private static BigDecimal toDecimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            // Returned with its own scale; the callers' setScale does the rounding.
            return (BigDecimal) value;
        }
        if (value instanceof BigInteger) {
            return new BigDecimal((BigInteger) value);
        }
        if (value instanceof Double || value instanceof Float) {
            // This goes through the decimal text, so 0.1 stays 0.1, where new BigDecimal(0.1)
            // would carry the binary expansion 0.1000000000000000055...
            return new BigDecimal(value.toString());
        }
        if (value instanceof Number) {
            // Integer, Long, Short and Byte land here; longValue drops any fraction that another
            // Number kind carries.
            return BigDecimal.valueOf(((Number) value).longValue());
        }
        // Every comma is dropped as a thousands separator, so "1,234.5" reads as 1234.5 and "12,5"
        // reads as 125.
        String text = value.toString().replace(",", "").trim();
        if (text.isEmpty()) {
            return BigDecimal.ZERO;
        }
        // Throws NumberFormatException for text that is not a plain decimal number.
        return new BigDecimal(text);
    }
}
