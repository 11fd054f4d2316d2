package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the startup window's Pending Order button to its pendingOrderButtonActionPerformed
 * handler.
 */
final class PendingOrderListener implements ActionListener {
    private final StartupWindowTopComponent owner;

    PendingOrderListener(StartupWindowTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // All the work happens in the startup window; this only relays the press.
        this.owner.pendingOrderButtonActionPerformed(e);
    }
}
