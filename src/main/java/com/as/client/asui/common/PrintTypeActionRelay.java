package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a choice in the report panel's print type box to its printTypeComboActionPerformed
 * handler.
 */
final class PrintTypeActionRelay implements ActionListener {
    private final ContentPanel owner;

    PrintTypeActionRelay(ContentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // All the work happens in the report panel; this only relays the choice.
        this.owner.printTypeComboActionPerformed(e);
    }
}
