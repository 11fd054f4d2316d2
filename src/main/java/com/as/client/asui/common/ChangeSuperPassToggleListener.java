package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enables or clears the super password fields as the box is ticked.
 */
final class ChangeSuperPassToggleListener implements ActionListener {
    private final SessionReset dialog;

    ChangeSuperPassToggleListener(SessionReset dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // Passes the event on unchanged; the dialog enables or clears the super password fields.
        dialog.changeSuperPassToggled(e);
    }
}
