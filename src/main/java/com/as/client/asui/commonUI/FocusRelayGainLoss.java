/*
 * Focus listener for an ItemTypeStyleTableDialog that sends focus gained to
 * adminUserTxtFocusGained and focus lost to adminUserTxtFocusLost, passing each event through
 * unchanged.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRelayGainLoss extends FocusAdapter {

    private ItemTypeStyleTableDialog owner;

    FocusRelayGainLoss (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e){
        this.owner.adminUserTxtFocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e){
        this.owner.adminUserTxtFocusLost(e);
    }
}
