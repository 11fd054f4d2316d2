package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the shelf popup's Delete Shelf item to the explorer's deleteShelfActionPerformed
 * handler.
 */
final class DeleteShelfListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    DeleteShelfListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, so the handler sees the original source and command.
        this.owner.deleteShelfActionPerformed(e);
    }
}
