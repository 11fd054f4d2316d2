package com.as.common;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks a GST identification number (GSTIN): its 15-character format and its check character.
 */
public final class GstValidator {

    /**
     * Two-digit state code, the holder's PAN (five letters, four digits, a letter), the entity
     * number (1-9 or A-Z), the letter Z and the check character.
     */
    static final Pattern FORMAT = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]");
    static final String CODE_POINTS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private GstValidator() {
    }

    /**
     * True when the number (spaces around it and letter case ignored) has the GSTIN format and
     * its last character is the check character of the first fourteen.
     */
    public static boolean isValid(String gstin) {
        if (gstin == null) {
            return false;
        }
        // FORMAT accepts only uppercase. Uppercasing with Locale.ROOT keeps letters such as 'i'
        // from taking locale-specific forms.
        String value = gstin.trim().toUpperCase(Locale.ROOT);
        if (!FORMAT.matcher(value).matches()) {
            return false;
        }
        return value.charAt(14) == checkCharacter(value.substring(0, 14));
    }

    /**
     * The check character of the first fourteen characters: each character's value (0-9, A=10
     * ... Z=35) is multiplied by 1 and 2 in turn, each product adds its base-36 quotient and
     * remainder to the sum, and the check value is (36 - sum mod 36) mod 36.
     */
    static char checkCharacter(String first14) {
        int sum = 0;
        for (int i = 0; i < first14.length(); i++) {
            // Callers pass only characters from CODE_POINTS; any other gives indexOf -1 and a
            // wrong sum. Example: 'Z' (35) at an odd index gives 70, adding 1 + 34.
            int product = CODE_POINTS.indexOf(first14.charAt(i)) * (i % 2 == 0 ? 1 : 2);
            sum += product / 36 + product % 36;
        }
        // The outer mod 36 turns a sum divisible by 36 into '0' rather than index 36.
        return CODE_POINTS.charAt((36 - sum % 36) % 36);
    }
}
