package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the startup window's Slow Accounts button to its slowAccountButtonActionPerformed
 * handler.
 */
final class SlowAccountsListener implements ActionListener {
    private final StartupWindowTopComponent owner;

    SlowAccountsListener(StartupWindowTopComponent owner) {
        this.owner = owner;
    }

    /**
     * The owner is fixed at construction, so clicks always reach the handler of the window this
     * listener was built for.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.slowAccountButtonActionPerformed(e);
    }
}
