/*
 * On an action event, first moves focus to the owning mobile sale invoice panel's delete button,
 * then runs the panel's edit handler with the same event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FocusTargetActionListener implements ActionListener {

    private MobileSaleInvoicePanel owner;

    FocusTargetActionListener(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.deleteButton.requestFocus();
        owner.editActionPerformed(evt);
    }
}
