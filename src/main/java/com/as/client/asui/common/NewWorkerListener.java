package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the department popup's New Worker item to the explorer's newWorkerActionPerformed
 * handler.
 */
final class NewWorkerListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    NewWorkerListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event reaches the explorer unchanged, with the New Worker item as its source.
        this.owner.newWorkerActionPerformed(e);
    }
}
