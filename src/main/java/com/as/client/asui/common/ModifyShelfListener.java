package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the shelf popup's Modify Shelf item to the explorer's modifyShelfActionPerformed
 * handler.
 */
final class ModifyShelfListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    ModifyShelfListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // One call per event; the explorer decides what shelf is being modified.
        this.owner.modifyShelfActionPerformed(e);
    }
}
