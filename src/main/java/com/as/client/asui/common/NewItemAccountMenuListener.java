package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the item group popup's New > Item Account item to the explorer's
 * newItemAccountMenuActionPerformed handler.
 */
final class NewItemAccountMenuListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    NewItemAccountMenuListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Item group popup only; the item popup's New > Item Account uses
        // newItemAccountActionPerformed instead.
        this.owner.newItemAccountMenuActionPerformed(e);
    }
}
