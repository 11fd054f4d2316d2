/*
 * Forwards each action event unchanged to the submit-button handler of the owning mobile sale
 * invoice panel, adding no checks of its own.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveActionListener implements ActionListener {

    private MobileSaleInvoicePanel owner;

    SaveActionListener(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.submitButtonActionPerformed(evt);
    }
}
