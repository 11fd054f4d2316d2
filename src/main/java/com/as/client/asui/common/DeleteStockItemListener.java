package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the ledger popup's Delete item to the explorer's deleteLedgerActionPerformed handler.
 */
final class DeleteStockItemListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    DeleteStockItemListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, so the handler sees the original source and command.
        this.owner.deleteLedgerActionPerformed(e);
    }
}
