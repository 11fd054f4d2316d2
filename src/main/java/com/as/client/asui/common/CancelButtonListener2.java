/*
 * Handles the reminder form's Cancel button. It asks the user to confirm closing and disposes the
 * dialog only when askConfirmation returns 0; any other answer leaves the form open with its
 * input.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener2 implements ActionListener {
    private ReminderDialog dialog;

    CancelButtonListener2(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The dialog itself is the parent of the confirmation, so the question appears over the
        // form.
        int val = MessageDialogs.askConfirmation(dialog,
                "Do you really want to close form ", "Cancel");
        if (val == 0) {
            dialog.dispose();
        }
    }
}
