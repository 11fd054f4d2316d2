package com.as.common.utils;

import java.util.regex.Pattern;

/**
 * Turns typed text into a regular expression that matches the text literally.
 */
public final class QuoteForRegex {

    private QuoteForRegex() {
    }

    /**
     * The text as a literal pattern, so characters such as '.', '*', '(' or '\' typed into a
     * search field match themselves. Null is treated as empty text.
     */
    public static String quoteForRegex(String text) {
        return Pattern.quote(text == null ? "" : text);
    }
}
