package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to ActionForm.dispatchAction with its owning form.
 */
final class ActionFormListener implements ActionListener {
    private ActionForm owner;

    ActionFormListener(ActionForm owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActionForm.dispatchAction(this.owner, e);
    }
}
