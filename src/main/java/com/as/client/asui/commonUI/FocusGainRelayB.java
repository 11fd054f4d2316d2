/*
 * Focus listener that passes each focus-gained event to baseCurrencyFocusGained on the owning
 * ItemTypeStyleTableDialog; focus loss keeps the adapter's empty default.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainRelayB extends FocusAdapter {

    private ItemTypeStyleTableDialog owner;

    FocusGainRelayB (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e){
        this.owner.baseCurrencyFocusGained(e);
    }
}
