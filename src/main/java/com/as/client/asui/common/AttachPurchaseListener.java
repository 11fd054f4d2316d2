package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the purchase report's Attach Manual Purchase menu item to the handler's
 * attachManualPurchase method.
 */
final class AttachPurchaseListener implements ActionListener {
    private final PurchaseReportHandler owner;

    AttachPurchaseListener(PurchaseReportHandler owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The menu event is not passed on, because attachManualPurchase takes no arguments.
        this.owner.attachManualPurchase();
    }
}
