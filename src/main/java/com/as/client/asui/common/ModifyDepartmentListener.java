package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the department popup's Modify item to the explorer's modifyDepartmentActionPerformed
 * handler.
 */
final class ModifyDepartmentListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    ModifyDepartmentListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The Modify item's event is passed on unchanged, so the explorer sees the item as its
        // source.
        this.owner.modifyDepartmentActionPerformed(e);
    }
}
