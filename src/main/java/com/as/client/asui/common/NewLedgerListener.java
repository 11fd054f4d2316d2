package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the group popup's New > Ledger and New > Group items to the explorer's
 * newLedgerActionPerformed handler, which acts by event source.
 */
final class NewLedgerListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    NewLedgerListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Both items share this handler, so any item added here must also be told apart by source
        // there.
        this.owner.newLedgerActionPerformed(e);
    }
}
