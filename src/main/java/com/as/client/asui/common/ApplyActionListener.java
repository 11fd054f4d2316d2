package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owner's applyButtonActionPerformed handler unchanged.
 */
final class ApplyActionListener implements ActionListener {

    private MobileSaleInvoicePanel owner;

    ApplyActionListener(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.addButtonActionPerformed(evt);
    }
}
