package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the startup window's Top Items button to its topItemsButtonActionPerformed handler.
 */
final class TopItemsListener implements ActionListener {
    private final StartupWindowTopComponent owner;

    TopItemsListener(StartupWindowTopComponent owner) {
        this.owner = owner;
    }

    /**
     * Passes the event unchanged; any check on its source or command belongs in the owner's
     * handler.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.topItemsButtonActionPerformed(e);
    }
}
