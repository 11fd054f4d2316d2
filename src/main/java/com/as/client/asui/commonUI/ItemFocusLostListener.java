/*
 * Ignores focus gain and forwards only focus loss, with its event, to the glass dimensions
 * dialog's boxFieldFocusLost handler.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusEvent;

final class ItemFocusLostListener extends java.awt.event.FocusAdapter {

    private GlassDimensionsDialog owner;

    ItemFocusLostListener(GlassDimensionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent fe) {
    }

    @Override
    public final void focusLost(FocusEvent fe) {
        owner.boxFieldFocusLost(fe);
    }
}
