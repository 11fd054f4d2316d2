package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events unchanged to addButtonActionPerformed on the owning mobile sale invoice panel.
 */
final class MobileSaleAddActionListener implements ActionListener {

    /**
     * Assigned only in the constructor; a null owner throws NullPointerException on the first
     * event.
     */
    private MobileSaleInvoicePanel owner;

    MobileSaleAddActionListener(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // One call per event, with the same event object that was received.
        owner.addButtonActionPerformed(evt);
    }
}
