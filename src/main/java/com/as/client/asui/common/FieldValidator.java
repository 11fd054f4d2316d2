package com.as.client.asui.common;

import java.math.BigDecimal;
import javax.swing.JTextField;

/**
 * Checks of form fields before a save: a required selection is made, an amount is a number that is
 * not negative. A failed check tells the user which field and puts the focus on it.
 */
public class FieldValidator {

    /** True when something is selected in the box; otherwise asks for the named field. */
    public static boolean checkRequired(SelectionBox box, String fieldName) {
        String text = box == null ? null : box.getSelectedText();
        // Text that is only spaces counts as nothing selected.
        if (text != null && !text.trim().isEmpty()) {
            return true;
        }
        MessageDialogs.showError(null, "Please select " + fieldName);
        if (box != null) {
            box.requestFocus();
        }
        return false;
    }

    public static boolean validateSelection(SelectionBox box, String fieldName) {
        return checkRequired(box, fieldName);
    }

    /**
     * True when the field holds a number and the amount read from it is not negative; otherwise
     * tells the user the named amount is wrong and puts the focus on the field.
     */
    public boolean isValidAmount(JTextField field, String fieldName, BigDecimal amount) {
        // A null amount is judged by the field text alone.
        if (isAmountText(field == null ? null : field.getText()) && (amount == null || amount.signum() >= 0)) {
            return true;
        }
        MessageDialogs.showError(null, "Please enter a valid " + fieldName + " amount");
        if (field != null) {
            field.requestFocus();
        }
        return false;
    }

    /** True when the text is a plain amount: digits with at most one point, grouping commas allowed. */
    public static boolean isAmountText(String text) {
        if (text == null) {
            return false;
        }
        // Commas are removed anywhere, not only between groups of three. A sign makes the text
        // fail.
        String t = text.trim().replace(",", "");
        // Examples: "1,234.50", "5." and ".5" pass, while "" and "-1" fail.
        return t.matches("\\d+(\\.\\d*)?|\\.\\d+");
    }
}
