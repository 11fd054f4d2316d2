/*
 * On any action event, clears the owning mobile sale invoice panel's form through its clearForm
 * method; the event object is not forwarded.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetActionListener2 implements ActionListener {

    private MobileSaleInvoicePanel owner;

    ResetActionListener2(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.clearForm();
    }
}
