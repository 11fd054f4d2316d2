/*
 * Runs the Ctrl+W binding that ReminderDialog registers. It asks the same close confirmation as
 * the Cancel button and disposes the dialog only when askConfirmation returns 0.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelKeyListener implements ActionListener {
    private ReminderDialog dialog;

    CancelKeyListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int val = MessageDialogs.askConfirmation(dialog,
                "Do you really want to close form ", "Cancel");
        if (val == 0) {
            dialog.dispose();
        }
    }
}
