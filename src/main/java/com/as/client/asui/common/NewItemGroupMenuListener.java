package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the item group popup's New > Group item to the explorer's
 * newItemGroupMenuActionPerformed handler.
 */
final class NewItemGroupMenuListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    NewItemGroupMenuListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Item group popup only; the item popup's New > Group goes to newItemGroupActionPerformed.
        this.owner.newItemGroupMenuActionPerformed(e);
    }
}
