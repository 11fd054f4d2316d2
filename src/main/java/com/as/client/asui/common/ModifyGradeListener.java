package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the item action popup's Modify Grade item to the explorer's
 * MenuModifyGradeItemActionPerformed handler.
 */
final class ModifyGradeListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    ModifyGradeListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The handler keeps its capitalised name; a call under any other spelling will not
        // compile.
        this.owner.MenuModifyGradeItemActionPerformed(e);
    }
}
