/*
 * Passes focus-gained events unchanged to the owning mobile sale invoice panel's sale table focus
 * handler; focus loss keeps the adapter's empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainedAdapter extends FocusAdapter {

    private MobileSaleInvoicePanel owner;

    FocusGainedAdapter(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        owner.saleTableFocusGained(evt);
    }
}
