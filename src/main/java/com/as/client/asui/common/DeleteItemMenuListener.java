package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the item action popup's Delete item to the explorer's deleteItemActionPerformed
 * handler.
 */
final class DeleteItemMenuListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    DeleteItemMenuListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, so the handler sees the original source and command.
        this.owner.deleteItemActionPerformed(e);
    }
}
