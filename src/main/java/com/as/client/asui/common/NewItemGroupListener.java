package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the item popup's New > Group item to the explorer's newItemGroupActionPerformed
 * handler.
 */
final class NewItemGroupListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    NewItemGroupListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Item popup only; the item group popup's New > Group goes to
        // newItemGroupMenuActionPerformed.
        this.owner.newItemGroupActionPerformed(e);
    }
}
