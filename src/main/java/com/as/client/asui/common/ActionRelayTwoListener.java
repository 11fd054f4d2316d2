package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the dismantle settings panel's Cancel button, and its Ctrl+W shortcut, to the panel's
 * cancelButtonActionPerformed handler.
 */
final class ActionRelayTwoListener implements ActionListener {
    private final InputPanel owner;

    ActionRelayTwoListener(InputPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event goes on unchanged; the button click and the Ctrl+W shortcut reach the same
        // handler.
        this.owner.cancelButtonActionPerformed(e);
    }
}
