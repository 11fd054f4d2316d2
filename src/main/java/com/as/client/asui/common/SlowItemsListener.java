package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the startup window's Slow Items button to its slowItemButtonActionPerformed handler.
 */
final class SlowItemsListener implements ActionListener {
    private final StartupWindowTopComponent owner;

    SlowItemsListener(StartupWindowTopComponent owner) {
        this.owner = owner;
    }

    /**
     * No work here; the startup window's own handler acts on the click.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.slowItemButtonActionPerformed(e);
    }
}
