package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the item action popup's Allocation item to the explorer's allocationActionPerformed
 * handler.
 */
final class AllocationListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    AllocationListener(MainExplorerTopComponent owner) {
        // The explorer that every click is sent to; it is fixed when the listener is made.
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, so the explorer's handler decides what the Allocation
        // item does.
        this.owner.allocationActionPerformed(e);
    }
}
