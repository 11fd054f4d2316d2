package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the book popup's New > Book item to the explorer's newBookActionPerformed handler.
 */
final class NewBookListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    NewBookListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // One call per event; the explorer reads the selected book node itself.
        this.owner.newBookActionPerformed(e);
    }
}
