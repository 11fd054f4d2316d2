/*
 * Focus listener that passes focus-gained events to quoteCurrencyFocusGained on the owning
 * ItemTypeStyleTableDialog; its focusLost override has an empty body, so losing focus does
 * nothing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainRelayC extends FocusAdapter {

    private ItemTypeStyleTableDialog owner;

    FocusGainRelayC (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e){
        this.owner.quoteCurrencyFocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e){

    }
}
