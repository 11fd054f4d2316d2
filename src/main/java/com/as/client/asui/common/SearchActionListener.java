/*
 * Forwards each action event unchanged to the search-button handler of the owning mobile sale
 * invoice panel; the listener keeps no state beyond that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchActionListener implements ActionListener {

    private MobileSaleInvoicePanel owner;

    SearchActionListener(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.searchButtonActionPerformed(evt);
    }
}
