package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the book popup's New > Ledger item to the explorer's newBookLedgerActionPerformed
 * handler.
 */
final class NewBookLedgerListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    NewBookLedgerListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards to the book ledger handler, which is separate from newLedgerActionPerformed on
        // the group popup.
        this.owner.newBookLedgerActionPerformed(e);
    }
}
