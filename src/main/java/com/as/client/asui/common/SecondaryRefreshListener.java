/*
 * On any action event, asks the owning sale invoice panel to refresh its accounts through
 * refreshAccounts; the event itself is not passed on.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondaryRefreshListener implements ActionListener {

    private SaleInvoicePanel owner;

    SecondaryRefreshListener(SaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.refreshAccounts();
    }
}
