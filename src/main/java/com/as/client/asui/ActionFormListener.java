package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the admin e-mail dialog's Submit button to its submitActionPerformed handler.
 */
final class ActionFormListener implements ActionListener {
    private AdminEmailDialog owner;

    ActionFormListener(AdminEmailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AdminEmailDialog.submitActionPerformed(this.owner, e);
    }
}
