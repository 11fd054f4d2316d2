/*
 * Forwards each action event from the control it is registered on, unchanged, to the SessionReset
 * dialog's togglePasswordVisibility handler, which does the actual showing or masking.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows or masks the password fields.
 */
final class PassToggleListener implements ActionListener {
    private final SessionReset dialog;

    PassToggleListener(SessionReset dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        dialog.togglePasswordVisibility(e);
    }
}
