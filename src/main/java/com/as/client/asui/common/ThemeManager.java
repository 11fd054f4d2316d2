package com.as.client.asui.common;

/**
 * Colour theme of the tables; the colours themselves are served by ColorUtils.
 */
public class ThemeManager {

    private ThemeManager() {
    }

    /** Makes sure the theme colours are set up (they live in ColorUtils). */
    public static void getInstance() {
        // Called only for its side effect; the instance it returns is dropped.
        com.as.interfaces.utilities.ColorUtils.getInstance();
    }
}
