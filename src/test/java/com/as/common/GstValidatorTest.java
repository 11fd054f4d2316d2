/*
 * Calls GstValidator.isValid on fixed GSTINs: well-formed ones, ones that differ only in the final
 * character, and malformed ones.
 */
package com.as.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * GSTIN format and check character.
 */
public class GstValidatorTest {

    @Test
    public void acceptsValidNumbers() {
        assertTrue(GstValidator.isValid("27AAPFU0939F1ZV"));
        assertTrue(GstValidator.isValid("29AAGCB7383J1Z4"));
        // Lower case and surrounding spaces are accepted.
        assertTrue(GstValidator.isValid(" 27aapfu0939f1zv "));
    }

    @Test
    public void rejectsWrongCheckCharacter() {
        // Changing only the last character makes a valid number fail, so that character is checked
        // against the rest.
        assertFalse(GstValidator.isValid("27AAPFU0939F1ZW"));
        assertFalse(GstValidator.isValid("29AAGCB7383J1Z5"));
    }

    @Test
    public void rejectsWrongFormat() {
        assertFalse(GstValidator.isValid(null));
        assertFalse(GstValidator.isValid(""));
        // Fourteen or sixteen characters fail, and so does a non-digit in the second position. A 0
        // in the thirteenth position or a character other than Z in the fourteenth also fails.
        assertFalse(GstValidator.isValid("27AAPFU0939F1Z"));
        assertFalse(GstValidator.isValid("27AAPFU0939F1ZVX"));
        assertFalse(GstValidator.isValid("2AAAPFU0939F1ZV"));
        assertFalse(GstValidator.isValid("27AAPFU0939F0ZV"));
        assertFalse(GstValidator.isValid("27AAPFU0939F1YV"));
    }
}
