/*
 * Relays focus gained and focus lost events to the owning data panel's secondField focus handlers,
 * so the panel decides how its second field reacts.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PanelFocusHandler extends FocusAdapter {

    private AsuiDataPanel owner;

    PanelFocusHandler(AsuiDataPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        owner.secondFieldFocusGained(evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        owner.secondFieldFocusLost(evt);
    }
}
