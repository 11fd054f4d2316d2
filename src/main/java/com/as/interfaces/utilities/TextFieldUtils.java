package com.as.interfaces.utilities;

import java.math.BigDecimal;
import java.math.RoundingMode;
import javax.swing.JTextField;

/**
 * Text field helpers for amount and rate fields.
 */
public final class TextFieldUtils {

    private TextFieldUtils() {
    }

    /**
     * Rewrites a number in the field with two decimals, rounding half up ("12.5" becomes
     * "12.50", "3.456" becomes "3.46"). Text that is not a number is left as it is; an empty
     * field becomes "0.00" only when blankAsZero is set.
     */
    public static void formatDecimal(JTextField field, boolean blankAsZero) {
        // A null text counts as empty.
        String text = field.getText() == null ? "" : field.getText().trim();
        if (text.isEmpty()) {
            if (blankAsZero) {
                field.setText("0.00");
            }
            // Without blankAsZero an empty field stays empty.
            return;
        }
        try {
            // new BigDecimal accepts exponent text, so "1E+3" becomes "1000.00"; grouping commas
            // throw, which leaves the text unchanged.
            field.setText(new BigDecimal(text).setScale(2, RoundingMode.HALF_UP).toPlainString());
        } catch (NumberFormatException e) {
            // Not a number: the caller decides what to do with the text.
        }
    }
}
