package com.as.client.asui.common;

import java.awt.Component;

/**
 * Short forms of the message dialogs used by the cross-tab reports.
 */
public class Messages {

    /**
     * Static helpers only; no instances.
     */
    private Messages() {
    }

    /** Shows the question and returns the JOptionPane answer (YES_OPTION = 0). */
    public static int confirm(Component parent, Object message, String title) {
        return DialogHelper.confirm(parent, message, title);
    }

    /** Shows an information message over the given window (the main window when it is none). */
    public static void showMessage(Object parent, String message) {
        // Any parent that is not a Component, null included, is passed on as null.
        MessageDialogs.showInfo(parent instanceof Component ? (Component) parent : null, message);
    }
}
