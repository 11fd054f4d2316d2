/*
 * Keeps the SessionReset dialog given at construction and hands every action event, unchanged, to
 * its toggleSuperPassVisibility method.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows or masks the super password fields.
 */
final class SuperPassToggleListener implements ActionListener {
    private final SessionReset dialog;

    SuperPassToggleListener(SessionReset dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        dialog.toggleSuperPassVisibility(e);
    }
}
