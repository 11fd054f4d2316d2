/*
 * Checks that quoted search text, put into a pattern, matches only itself.
 */
package com.as.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Typed search text matches literally.
 */
public class QuoteForRegexTest {

    private static boolean finds(String regex, String text) {
        // Uses find, not matches, so a pattern that matches a prefix of the text is enough.
        return Pattern.compile(regex).matcher(text).find();
    }

    @Test
    public void metaCharactersMatchThemselves() {
        // The text includes \E, which would end a \Q...\E quote early, and the (?i) flag still
        // applies to the quoted part.
        String typed = "a.b(c)*[1]\\E$";
        assertTrue(finds("(?i)^" + QuoteForRegex.quoteForRegex(typed), "A.B(C)*[1]\\E$ tail"));
        assertFalse(finds("(?i)^" + QuoteForRegex.quoteForRegex("a.b"), "axb"));
        // Null yields a pattern that is found in any text.
        assertTrue(finds(QuoteForRegex.quoteForRegex(null), "anything"));
    }
}
