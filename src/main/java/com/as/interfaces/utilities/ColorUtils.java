package com.as.interfaces.utilities;

import java.awt.Color;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Colours used across the client: focus and mandatory-field backgrounds, the low and high
 * colours of coloured report rows, the colour of blocked entries, and conversion between colours
 * and their "RRGGBB" hex codes.
 */
public final class ColorUtils {

    /**
     * The colours are static, so this instance carries no state.
     */
    private static final ColorUtils INSTANCE = new ColorUtils();

    /** Blocked styles and types. */
    private static final Color BLOCKED = new Color(255, 204, 204);
    /** Below-expectation rows (low execution, rate below the master rate). */
    private static final Color LOW = new Color(255, 179, 179);
    /** Above-expectation rows (rate above the master rate, execution under 100%). */
    private static final Color HIGH = new Color(204, 255, 204);
    /** Fields that must be filled in. */
    private static final Color MANDATORY = new Color(255, 230, 230);

    private ColorUtils() {
    }

    public static ColorUtils getInstance() {
        return INSTANCE;
    }

    /** The colours are fixed; kept for the renderers that prepare them before use. */
    public static void init() {
    }

    /**
     * The colour of blocked styles and types.
     */
    public static Color getColor() {
        return BLOCKED;
    }

    public static Color getLowColor() {
        return LOW;
    }

    public static Color getHighColor() {
        return HIGH;
    }

    /**
     * These and the JFormattedTextField overloads delegate, so every field uses FocusHighlighter's
     * colours.
     */
    public static void applyFocusStyle(JTextComponent field, boolean selectAll) {
        FocusHighlighter.highlight(field, selectAll);
    }

    public static void removeFocusStyle(JTextComponent field, boolean clearSelection) {
        FocusHighlighter.unhighlight(field, clearSelection);
    }

    public static void highlight(JFormattedTextField field, boolean selectAll) {
        FocusHighlighter.highlight(field, selectAll);
    }

    public static void unhighlight(JFormattedTextField field, boolean clearSelection) {
        FocusHighlighter.unhighlight(field, clearSelection);
    }

    /** Gives a field the mandatory background, or the plain white one. */
    public static void markMandatory(JTextField field, boolean mandatory) {
        // White is also FocusHighlighter's unfocused background, so unhighlight replaces the
        // mandatory colour.
        field.setBackground(mandatory ? MANDATORY : Color.WHITE);
    }

    /**
     * The colour of a hex code "RRGGBB", with or without a leading '#', in either case; null for
     * null, blank or malformed codes.
     */
    public static Color parseColor(String code) {
        if (code == null) {
            return null;
        }
        // Surrounding spaces are ignored, so " #ff8800 " is accepted.
        String hex = code.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        // Exactly six hex digits: three-digit short forms and eight-digit alpha codes give null.
        if (!hex.matches("[0-9a-fA-F]{6}")) {
            return null;
        }
        // The parsed int is 0xRRGGBB and the colour is opaque: "FF8000" gives red 255, green 128,
        // blue 0.
        return new Color(Integer.parseInt(hex, 16));
    }

    /**
     * The same as parseColor.
     */
    public static Color fromHex(String code) {
        return parseColor(code);
    }

    /** The "RRGGBB" code of the colour components (each 0-255, clamped). */
    public static String toColorCode(int red, int green, int blue) {
        // Upper case, two digits each: (255, 128, -5) gives "FF8000", which parseColor reads back.
        return String.format("%02X%02X%02X", clamp(red), clamp(green), clamp(blue));
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
