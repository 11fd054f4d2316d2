/*
 * Receives focus-gained events on behalf of a sale invoice panel and ignores them, so gaining
 * focus triggers no panel work.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SecondaryFocusAdapter extends FocusAdapter {

    private SaleInvoicePanel owner;

    SecondaryFocusAdapter(SaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
    }
}
