/*
 * Forwards each action event unchanged to the check-out button handler of the owning sale invoice
 * panel, adding no behaviour of its own.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondaryCommandListener implements ActionListener {

    private SaleInvoicePanel owner;

    SecondaryCommandListener(SaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.checkOutButtonActionPerformed(evt);
    }
}
