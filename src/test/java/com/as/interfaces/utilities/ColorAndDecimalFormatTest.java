/*
 * Checks how colour codes are parsed and built, and how a text field's number is rewritten with
 * two decimals rounded half up.
 */
package com.as.interfaces.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import javax.swing.JTextField;
import org.junit.Test;

/**
 * Colour codes and the two-decimal formatting of rate fields.
 */
public class ColorAndDecimalFormatTest {

    @Test
    public void colourCodesRoundTrip() {
        assertEquals(new Color(0xFF, 0xFF, 0xEE), ColorUtils.parseColor("FFFFEE"));
        // A leading # and lower-case digits are accepted.
        assertEquals(new Color(0xE7, 0xF5, 0xFE), ColorUtils.fromHex("#e7f5fe"));
        // Five digits are too few for a code, so the result is null.
        assertNull(ColorUtils.parseColor("12345"));
        assertNull(ColorUtils.parseColor(null));
        // Each part is clamped to 0..255 before it is written: 10 becomes 0A, 300 becomes FF and
        // -5 becomes 00.
        assertEquals("0AFF00", ColorUtils.toColorCode(10, 300, -5));
        assertEquals(new Color(10, 255, 0), ColorUtils.parseColor(ColorUtils.toColorCode(10, 255, 0)));
    }

    @Test
    public void decimalsAreRoundedHalfUp() {
        JTextField field = new JTextField("12.5");
        TextFieldUtils.formatDecimal(field, false);
        assertEquals("12.50", field.getText());
        // The surrounding spaces are trimmed before the value is parsed.
        field.setText(" 3.455 ");
        TextFieldUtils.formatDecimal(field, false);
        assertEquals("3.46", field.getText());
        field.setText("abc");
        TextFieldUtils.formatDecimal(field, false);
        // Text that is not a number is left as typed.
        assertEquals("abc", field.getText());
        field.setText("");
        TextFieldUtils.formatDecimal(field, false);
        assertEquals("", field.getText());
        // With the flag true, an empty field is filled with 0.00.
        TextFieldUtils.formatDecimal(field, true);
        assertEquals("0.00", field.getText());
    }
}
