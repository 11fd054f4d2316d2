/*
 * On any action event, moves keyboard focus to the owning mobile sale invoice panel's barcode
 * field, read from the panel at event time.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FocusRequestActionListener implements ActionListener {

    private MobileSaleInvoicePanel owner;

    FocusRequestActionListener(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.barcodeField.requestFocus();
    }
}
