package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the admin e-mail dialog's Ctrl+S shortcut to submitActionPerformed, the same handler as
 * ActionFormListener.
 */
final class ActionFormListenerB implements ActionListener {
    private AdminEmailDialog owner;

    ActionFormListenerB(AdminEmailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AdminEmailDialog.submitActionPerformed(this.owner, e);
    }
}
