package com.as.common.utils;

import java.util.Currency;
import java.util.Locale;

/**
 * Currency helpers.
 */
public final class CurrencyUtils {

    private CurrencyUtils() {
    }

    /**
     * The ISO currency code an account is kept in: the given code when it is a known ISO 4217
     * code (in capitals), otherwise the company's currency.
     */
    public static Object resolveCurrency(Object code, Object companyCurrency) {
        if (code != null) {
            // The root locale keeps uppercasing free of locale rules such as the Turkish dotted i.
            String text = code.toString().trim().toUpperCase(Locale.ROOT);
            // Only three-letter text is tried; other lengths go straight to the company's
            // currency.
            if (text.length() == 3) {
                try {
                    // Currency.getInstance throws IllegalArgumentException for an unknown code.
                    return Currency.getInstance(text).getCurrencyCode();
                } catch (IllegalArgumentException ex) {
                    // not an ISO code
                }
            }
        }
        // Reached as well when the code is null.
        return companyCurrency;
    }
}
