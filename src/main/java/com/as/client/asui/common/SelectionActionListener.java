/*
 * Forwards each action event unchanged to the account-button handler of the owning mobile sale
 * invoice panel, doing no work of its own first.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionActionListener implements ActionListener {

    private MobileSaleInvoicePanel owner;

    SelectionActionListener(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.accountButtonActionPerformed(evt);
    }
}
