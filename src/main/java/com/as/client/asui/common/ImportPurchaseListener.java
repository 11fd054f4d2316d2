package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the purchase report's Import Purchase menu item to the handler's importPurchase
 * method.
 */
final class ImportPurchaseListener implements ActionListener {
    /**
     * Every menu click calls importPurchase on this same handler, which is given once at
     * construction.
     */
    private final PurchaseReportHandler owner;

    ImportPurchaseListener(PurchaseReportHandler owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.importPurchase();
    }
}
