/*
 * Checks delimiter-aware name completion and the effect of each touch keypad key on the current
 * text.
 */
package com.as.interfaces.UiFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * Name completion of delimited fields and the keys of the touch number pad.
 */
public class FieldRulesTest {

    /**
     * The same three choices are shared by every completion case.
     */
    private final List<String> choices = Arrays.asList("Shelf A", "Shelf B", "Store");

    @Test
    public void lastNameIsCompletedFromTheChoices() {
        // Only the part after the last delimiter is completed, by case-insensitive prefix, and the
        // first choice wins, so "sh" gives Shelf A. Earlier text is kept as typed, including any
        // space after the delimiter. An empty fragment, no match or a null delimiter gives null.
        assertEquals("Shelf A", DelimitedColumnField.completion("sh", choices, ","));
        assertEquals("Shelf A, Store", DelimitedColumnField.completion("Shelf A, st", choices, ","));
        assertEquals("Shelf A;Store", DelimitedColumnField.completion("Shelf A;sto", choices, ";"));
        assertNull(DelimitedColumnField.completion("Shelf A,", choices, ","));
        assertNull(DelimitedColumnField.completion("x", choices, ","));
        assertNull(DelimitedColumnField.completion("Shelf A, st", choices, null));
    }

    @Test
    public void keypadKeysEditTheText() {
        // A digit is appended, and a second decimal point is ignored. "<" removes the last
        // character and does nothing on empty text, while "C" clears everything.
        assertEquals("12", TouchKeypad.apply("1", "2"));
        assertEquals("1.5", TouchKeypad.apply("1.5", "."));
        assertEquals("1.", TouchKeypad.apply("1", "."));
        assertEquals("1", TouchKeypad.apply("12", "<"));
        assertEquals("", TouchKeypad.apply("", "<"));
        assertEquals("", TouchKeypad.apply("12", "C"));
    }
}
