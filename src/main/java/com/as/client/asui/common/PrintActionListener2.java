/*
 * Forwards each action event unchanged to prvInvButtonActionPerformed on the owning mobile sale
 * invoice panel, doing no work of its own.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintActionListener2 implements ActionListener {

    private MobileSaleInvoicePanel owner;

    PrintActionListener2(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.prvInvButtonActionPerformed(evt);
    }
}
