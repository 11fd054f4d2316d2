package com.as.common.utils;

import java.security.SecureRandom;
import java.util.Vector;

/**
 * Joins address parts and mail addresses into one text, and builds padded and random strings.
 */
public final class AddressJoiner {

    /** Letters and the digits 2-7: the Base32 alphabet authenticator apps read a token key in. */
    static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    static final String DIGITS = "0123456789";
    static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private AddressJoiner() {
    }

    /** The value as text; null gives "". */
    public static String a(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * The parts followed by the extra part, joined with the separator; blank parts are left out
     * and each part is trimmed. For example {"12", "15"}, "18", "-" gives "12-15-18".
     */
    public static String a(String[] parts, String extra, String separator) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                append(sb, part, separator);
            }
        }
        append(sb, extra, separator);
        return sb.toString();
    }

    /**
     * The mail addresses joined with "," as a recipient list; blank entries are left out and an
     * empty or null list gives "".
     */
    public static String join(Vector addresses) {
        StringBuilder sb = new StringBuilder();
        if (addresses != null) {
            for (Object address : addresses) {
                append(sb, address == null ? null : address.toString(), ",");
            }
        }
        return sb.toString();
    }

    /**
     * The text left-padded with zeros to the length, e.g. "7" and 4 give "0007"; longer text is
     * returned unchanged.
     */
    public static String pad(String text, int length) {
        String value = text == null ? "" : text;
        StringBuilder sb = new StringBuilder();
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
        String alphabet = kind == 1 ? DIGITS : kind == 2 ? LETTERS : BASE32;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String part, String separator) {
        if (part == null || part.trim().isEmpty()) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(separator);
        }
        sb.append(part.trim());
    }
}
