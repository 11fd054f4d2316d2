/*
 * Focus listener for an ItemTypeStyleTableDialog that sends focus gained to customerMobFocusGained
 * and focus lost to customerMobFocusLost, passing each event through unchanged.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRelayPair extends FocusAdapter {

    private ItemTypeStyleTableDialog owner;

    FocusRelayPair (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e){
        this.owner.customerMobFocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e){
        this.owner.customerMobFocusLost(e);
    }
}
