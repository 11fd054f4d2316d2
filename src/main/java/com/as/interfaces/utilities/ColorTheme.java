package com.as.interfaces.utilities;

import java.awt.Color;

/**
 * Row colours of the alternate part report: a blocked part, and an alternate part missing from
 * the item master.
 */
public final class ColorTheme {

    /**
     * The colours are static, so the instance carries no state.
     */
    private static final ColorTheme INSTANCE = new ColorTheme();

    /**
     * Each colour is one shared instance for all renderers.
     */
    private static final Color PART_BLOCK = new Color(255, 204, 153);
    private static final Color MISSING_ITEM = new Color(255, 153, 153);

    private ColorTheme() {
    }

    public static ColorTheme getInstance() {
        return INSTANCE;
    }

    public static Color getPartBlockColor() {
        return PART_BLOCK;
    }

    public static Color getMissingItemColor() {
        return MISSING_ITEM;
    }
}
