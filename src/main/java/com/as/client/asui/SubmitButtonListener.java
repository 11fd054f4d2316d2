package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the admin e-mail dialog's Submit button, and its Ctrl+S shortcut, to the dialog's
 * submitActionPerformed handler.
 */
final class SubmitButtonListener implements ActionListener {
    private final AdminEmailDialog owner;

    SubmitButtonListener(AdminEmailDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AdminEmailDialog.submitActionPerformed(this.owner, e);
    }
}
