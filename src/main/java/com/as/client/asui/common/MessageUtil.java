package com.as.client.asui.common;

/**
 * Shows a message over the touch keyboard panel.
 */
public class MessageUtil {

    /**
     * Static helper only; no instances.
     */
    private MessageUtil() {
    }

    public static void showMessage(KeyboardPanel parent, String message) {
        // The panel reaches Messages as a plain Object and is used as the parent only if it is a
        // Component.
        Messages.showMessage(parent, message);
    }
}
