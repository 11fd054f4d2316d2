package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the book popup's New > Group item to the explorer's newBookGroupActionPerformed
 * handler.
 */
final class NewBookGroupListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    NewBookGroupListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event reaches the explorer unchanged, with the New > Group item as its source.
        this.owner.newBookGroupActionPerformed(e);
    }
}
