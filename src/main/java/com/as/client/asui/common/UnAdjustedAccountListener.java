package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the startup window's Un-Adjusted Account button to its
 * unadjustedAccountButtonActionPerformed handler.
 */
final class UnAdjustedAccountListener implements ActionListener {
    private final StartupWindowTopComponent owner;

    UnAdjustedAccountListener(StartupWindowTopComponent owner) {
        this.owner = owner;
    }

    /**
     * Passes the event unchanged; any check on its source or command belongs in the owner's
     * handler.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.unadjustedAccountButtonActionPerformed(e);
    }
}
