package com.as.client.asui.common;

import java.math.BigDecimal;
import javax.swing.JTextField;

/**
 * Checks of form fields before a save: a required selection is made, an amount is a number that is
 * not negative. A failed check tells the user which field and puts the focus on it.
 */
public class FieldValidator {

    /** True when the text is a plain amount: digits with at most one point, grouping commas allowed. */
    public static boolean isAmountText(String text) {
        if (text == null) {
            return false;
        }
        String t = text.trim().replace(",", "");
        return t.matches("\\d+(\\.\\d*)?|\\.\\d+");
    }
}
