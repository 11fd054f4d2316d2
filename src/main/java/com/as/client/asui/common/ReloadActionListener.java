/*
 * Sends each action event unchanged to the owning mobile sale invoice panel's refresh-button
 * handler, giving the same result as the refresh listener's forwarding.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadActionListener implements ActionListener {

    private MobileSaleInvoicePanel owner;

    ReloadActionListener(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.refreshButtonActionPerformed(evt);
    }
}
