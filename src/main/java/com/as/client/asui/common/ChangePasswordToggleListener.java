package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enables or clears the password fields as the box is ticked.
 */
final class ChangePasswordToggleListener implements ActionListener {
    private final SessionReset dialog;

    ChangePasswordToggleListener(SessionReset dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // Passes the event on unchanged; the dialog enables or clears the password fields itself.
        dialog.changePasswordToggled(e);
    }
}
