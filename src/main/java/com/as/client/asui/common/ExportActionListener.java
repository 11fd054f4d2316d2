/*
 * On any action event, asks the owning mobile sale invoice panel to publish its invoice; the event
 * itself is not passed on.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportActionListener implements ActionListener {

    private MobileSaleInvoicePanel owner;

    ExportActionListener(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.publishInvoice();
    }
}
