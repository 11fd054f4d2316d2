package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the manual table entry dialog's Go button to its goButtonActionPerformed
 * handler.
 */
final class GoListener implements ActionListener {
    private final ManualTableEntryDialog owner;

    GoListener(ManualTableEntryDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is handed on as received; this class adds nothing before or after the call.
        this.owner.goButtonActionPerformed(e);
    }
}
