/*
 * Forwards focus gained events to the owning data panel; focus lost falls back to FocusAdapter's
 * empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PanelFocusListener extends FocusAdapter {

    private AsuiDataPanel owner;

    PanelFocusListener(AsuiDataPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        owner.focusGained(evt);
    }
}
