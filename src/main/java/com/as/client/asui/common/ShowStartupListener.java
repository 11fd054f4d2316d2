package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the startup window's Show Startup check box to its showStartupCheckBoxActionPerformed
 * handler.
 */
final class ShowStartupListener implements ActionListener {
    private final StartupWindowTopComponent owner;

    ShowStartupListener(StartupWindowTopComponent owner) {
        this.owner = owner;
    }

    /**
     * The event reaches the startup window unchanged; all handling lives in
     * showStartupCheckBoxActionPerformed.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.showStartupCheckBoxActionPerformed(e);
    }
}
