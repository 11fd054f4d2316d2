package com.as.client.asui.common;

import java.awt.Component;

/**
 * Asks the user a yes/no question (see MessageDialogs.askConfirmation).
 */
public class DialogUtil {

    /**
     * Only static methods; no instances are made.
     */
    private DialogUtil() {
    }

    /** Shows the question and returns the JOptionPane answer (YES_OPTION = 0). */
    public static int confirm(Component parent, Object message, String title) {
        // The answer is passed through unchanged, so callers compare it with
        // JOptionPane.YES_OPTION.
        return MessageDialogs.askConfirmation(parent, message, title);
    }
}
