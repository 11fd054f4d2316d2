package com.as.common.utils;

import java.security.SecureRandom;

/**
 * Builds padded and random strings.
 */
public final class AddressJoiner {

    /** Letters and the digits 2-7: the Base32 alphabet authenticator apps read a token key in. */
    static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    static final String DIGITS = "0123456789";
    static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private AddressJoiner() {
    }

    /**
     * The text left-padded with zeros to the length, e.g. "7" and 4 give "0007"; longer text is
     * returned unchanged.
     */
    public static String pad(String text, int length) {
        // Null pads like "", so pad(null, 3) gives "000".
        String value = text == null ? "" : text;
        StringBuilder sb = new StringBuilder();
        // The loop starts at the text's length, so nothing is added when the text already reaches
        // the length, or when the length is zero or negative.
        for (int i = value.length(); i < length; i++) {
            sb.append('0');
        }
        return sb.append(value).toString();
    }

    /**
     * A random string of the length, drawn from the alphabet of the kind: 1 digits, 2 capital
     * letters, 3 the Base32 letters and digits a token key is given in.
     */
    public static String randomString(SecureRandom random, int length, int kind) {
        // Any kind other than 1 or 2 falls to the Base32 alphabet.
        String alphabet = kind == 1 ? DIGITS : kind == 2 ? LETTERS : BASE32;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(bound) is uniform over the bound, so every character is equally likely.
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }
}
