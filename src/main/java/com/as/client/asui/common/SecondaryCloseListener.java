/*
 * Forwards each action event unchanged to the cancel-button handler of the owning sale invoice
 * panel, so the attached control acts as cancel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondaryCloseListener implements ActionListener {

    private SaleInvoicePanel owner;

    SecondaryCloseListener(SaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.cancelButtonActionPerformed(evt);
    }
}
