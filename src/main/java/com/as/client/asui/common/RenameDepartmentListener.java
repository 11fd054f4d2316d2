package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the department popup's Rename item to the explorer's renameDepartmentActionPerformed
 * handler.
 */
final class RenameDepartmentListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    RenameDepartmentListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    /**
     * The explorer's handler receives the popup item's event unchanged, on the event dispatch
     * thread.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.renameDepartmentActionPerformed(e);
    }
}
