/*
 * Forwards each action event unchanged to the others-button handler of the owning sale invoice
 * panel, adding no behaviour of its own.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondaryActionListener3 implements ActionListener {

    private SaleInvoicePanel owner;

    SecondaryActionListener3(SaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.othersButtonActionPerformed(evt);
    }
}
