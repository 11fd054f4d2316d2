/*
 * Focus listener that passes each focus-gained event to currencyTxtFocusGained on the owning
 * ItemTypeStyleTableDialog; focus loss keeps the adapter's empty default.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainRelay extends FocusAdapter {

    private ItemTypeStyleTableDialog owner;

    FocusGainRelay (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e){
        this.owner.currencyTxtFocusGained(e);
    }
}
