package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the startup window's Reorder button to its reorderButtonActionPerformed handler.
 */
final class ReorderListener implements ActionListener {
    private final StartupWindowTopComponent owner;

    ReorderListener(StartupWindowTopComponent owner) {
        this.owner = owner;
    }

    /**
     * The startup window's handler receives the button's event unchanged, on the event dispatch
     * thread.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.reorderButtonActionPerformed(e);
    }
}
