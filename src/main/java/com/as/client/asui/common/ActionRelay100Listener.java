package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the dismantle settings panel's Submit button to its submitButtonActionPerformed
 * handler.
 */
final class ActionRelay100Listener implements ActionListener {
    private final InputPanel owner;

    ActionRelay100Listener(InputPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event goes on unchanged, so the handler sees the Submit button's event.
        this.owner.submitButtonActionPerformed(e);
    }
}
