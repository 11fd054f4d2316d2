/*
 * Overrides both focus callbacks with empty bodies, so neither gaining nor losing focus leads to
 * any work through this listener.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class LineNoopFocusListener extends FocusAdapter {

    private SalePurchaseOtherDetails owner;

    LineNoopFocusListener(SalePurchaseOtherDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent fe) {
    }

    @Override
    public final void focusLost(FocusEvent fe) {
    }
}
