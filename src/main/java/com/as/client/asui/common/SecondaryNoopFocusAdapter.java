/*
 * Listens for focus-gained events for a sale invoice panel and leaves them unhandled, so focus
 * arriving causes no change in the panel.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SecondaryNoopFocusAdapter extends FocusAdapter {

    private SaleInvoicePanel owner;

    SecondaryNoopFocusAdapter(SaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
    }
}
