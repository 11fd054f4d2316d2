package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the report panel's Print button to its printAction handler.
 */
final class PrintButtonListener implements ActionListener {
    private final ContentPanel owner;

    PrintButtonListener(ContentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // All the work happens in the report panel; this only relays the press.
        this.owner.printAction(e);
    }
}
