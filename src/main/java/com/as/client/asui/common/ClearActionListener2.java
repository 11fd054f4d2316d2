/*
 * Forwards each action event from the control it is attached to, unchanged, to the clear-button
 * handler of the owning mobile sale invoice panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearActionListener2 implements ActionListener {

    private MobileSaleInvoicePanel owner;

    ClearActionListener2(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.clearButtonActionPerformed(evt);
    }
}
