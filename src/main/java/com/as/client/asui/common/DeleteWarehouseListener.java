package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the warehouse popup's Delete item to the explorer's deleteWarehouseActionPerformed
 * handler.
 */
final class DeleteWarehouseListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    DeleteWarehouseListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, so the handler sees the original source and command.
        this.owner.deleteWarehouseActionPerformed(e);
    }
}
