package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the item popup's New > Item Account item to the explorer's
 * newItemAccountActionPerformed handler.
 */
final class NewItemAccountListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    NewItemAccountListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Item popup only; the item group popup has its own listener and handler for this item.
        this.owner.newItemAccountActionPerformed(e);
    }
}
