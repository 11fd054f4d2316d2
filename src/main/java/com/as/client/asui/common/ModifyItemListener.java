package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the item action popup's Modify item to the explorer's modifyItemActionPerformed
 * handler.
 */
final class ModifyItemListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    ModifyItemListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event reaches the explorer unchanged; the selected tree node is read there, not
        // here.
        this.owner.modifyItemActionPerformed(e);
    }
}
