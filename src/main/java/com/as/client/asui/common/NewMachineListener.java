package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the department popup's New Machine item to the explorer's newMachineActionPerformed
 * handler.
 */
final class NewMachineListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    NewMachineListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event reaches the explorer unchanged, with the New Machine item as its source.
        this.owner.newMachineActionPerformed(e);
    }
}
