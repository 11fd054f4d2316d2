package com.as.common.utils;

/**
 * Small string tests.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** True when the text equals (case-sensitively) one of the candidates; null never matches. */
    public static boolean equalsAny(String text, String[] candidates) {
        if (text == null || candidates == null) {
            return false;
        }
        for (String candidate : candidates) {
            if (text.equals(candidate)) {
                return true;
            }
        }
        return false;
    }
}
