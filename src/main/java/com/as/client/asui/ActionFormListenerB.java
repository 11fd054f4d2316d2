package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to ActionForm.dispatchAction, the same target as ActionFormListener.
 */
final class ActionFormListenerB implements ActionListener {
    private ActionForm owner;

    ActionFormListenerB(ActionForm owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ActionForm.dispatchAction(this.owner, e);
    }
}
