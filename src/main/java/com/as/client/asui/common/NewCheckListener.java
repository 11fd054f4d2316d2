package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the job popup's New Check item to the explorer's newCheckActionPerformed handler.
 */
final class NewCheckListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    NewCheckListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event reaches the explorer unchanged, with the New Check item as its source.
        this.owner.newCheckActionPerformed(e);
    }
}
