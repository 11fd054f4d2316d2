package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the startup window's Delayed Batches button; the window has no handler for it, so
 * the event is ignored.
 */
final class DelayedBatchesListener implements ActionListener {
    private final StartupWindowTopComponent owner;

    DelayedBatchesListener(StartupWindowTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
