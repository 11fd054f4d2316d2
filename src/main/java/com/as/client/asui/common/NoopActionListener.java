package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ignores every action event. The stored owner is never read.
 */
final class NoopActionListener implements ActionListener {

    private MobileSaleInvoicePanel owner;

    NoopActionListener(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
    }
}
