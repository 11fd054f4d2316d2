package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the ledger popup's Modify item to the explorer's modifyLedgerActionPerformed handler.
 */
final class ModifyStockItemListener implements ActionListener {
    private final MainExplorerTopComponent owner;

    ModifyStockItemListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The handler called is the ledger one, modifyLedgerActionPerformed, whatever this
        // listener's name.
        this.owner.modifyLedgerActionPerformed(e);
    }
}
