package com.as.client.asui.common;

import java.util.regex.Pattern;
import javax.swing.JTextField;

/**
 * Checks of text typed into contact fields: e-mail addresses and mobile numbers.
 */
public class InputValidator {

    private static final InputValidator INSTANCE = new InputValidator();
    private static final Pattern EMAIL = Pattern.compile(
            "[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*"
            + "@[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}");

    public static InputValidator getInstance() {
        return INSTANCE;
    }

    /** True when the field holds one well-formed e-mail address (surrounding blanks ignored). */
    public boolean isValidEmail(JTextField field) {
        return isValidEmail(field == null ? null : field.getText());
    }

    /** True when the text is one well-formed address: local part, "@", domain with a 2+ letter ending. */
    public static boolean isValidEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * True when the text is an Indian mobile number: 10 digits starting 6-9, optionally preceded
     * by +91, 91 or 0; blanks and dashes are ignored.
     */
    public static boolean isValidMobile(String text) {
        if (text == null) {
            return false;
        }
        // Blanks and dashes go first, so "+91 98765-43210" becomes "+919876543210" before the
        // prefix checks.
        String digits = text.replaceAll("[\\s-]", "");
        // "+91" is stripped at any length. A bare "91" or "0" is stripped only at 12 or 11 digits,
        // so "9123456789" stays ten digits.
        if (digits.startsWith("+91")) {
            digits = digits.substring(3);
        } else if (digits.length() == 12 && digits.startsWith("91")) {
            digits = digits.substring(2);
        } else if (digits.length() == 11 && digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        return digits.matches("[6-9]\\d{9}");
    }
}
