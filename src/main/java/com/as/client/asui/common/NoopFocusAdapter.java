/*
 * Holds a mobile sale invoice panel reference and answers focus-gained events by doing nothing, so
 * focus changes trigger no panel work.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class NoopFocusAdapter extends FocusAdapter {

    private MobileSaleInvoicePanel owner;

    NoopFocusAdapter(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
    }
}
