package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the startup window's Track Lots button to its trackLotsButtonActionPerformed handler.
 */
final class TrackLotsListener implements ActionListener {
    private final StartupWindowTopComponent owner;

    TrackLotsListener(StartupWindowTopComponent owner) {
        this.owner = owner;
    }

    /**
     * Passes the event unchanged; any check on its source or command belongs in the owner's
     * handler.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.trackLotsButtonActionPerformed(e);
    }
}
