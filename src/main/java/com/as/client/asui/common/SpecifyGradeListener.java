package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the item action popup's Specify Grade item to the explorer's
 * specifyGradeActionPerformed handler.
 */
final class SpecifyGradeListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    SpecifyGradeListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    /**
     * The event is forwarded as is, so the handler sees the popup item as its source.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.specifyGradeActionPerformed(e);
    }
}
