package com.as.common;

import java.util.regex.Pattern;

/**
 * Input checks against the formats set in the company settings.
 */
public final class Validation {

    /** Used when the settings give no mobile format: ten digits. */
    static final String DEFAULT_MOBILE_FORMAT = "[0-9]{10}";

    /**
     * Only static checks, so no instances are made.
     */
    private Validation() {
    }

    /**
     * True when the mobile number matches the format: a regular expression the whole number
     * must match, or a number giving how many digits it must have; no format means ten digits.
     */
    public static boolean isValidMobile(String mobile, Object format) {
        if (mobile == null) {
            return false;
        }
        String regex;
        if (format instanceof Number) {
            // Only a Number counts as a digit count, truncated by intValue: 10.7 requires ten
            // digits. A String "10" is taken as a regex that matches just "10".
            regex = "[0-9]{" + ((Number) format).intValue() + "}";
        } else if (format != null && !format.toString().trim().isEmpty()) {
            regex = format.toString().trim();
        } else {
            regex = DEFAULT_MOBILE_FORMAT;
        }
        // The whole trimmed number must match. An invalid regex throws PatternSyntaxException
        // instead of returning false.
        return Pattern.matches(regex, mobile.trim());
    }
}
