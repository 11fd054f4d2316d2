package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the department popup's Delete item to the explorer's deleteDepartmentActionPerformed
 * handler.
 */
final class DeleteDepartmentListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    DeleteDepartmentListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, so the handler sees the original source and command.
        this.owner.deleteDepartmentActionPerformed(e);
    }
}
