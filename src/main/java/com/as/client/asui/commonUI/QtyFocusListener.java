package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus changes to static GlassDimensionsDialog handlers. Focus loss shares onFocusLost
 * with ItemFocusListener.
 */
final class QtyFocusListener extends FocusAdapter {

    private GlassDimensionsDialog owner;

    QtyFocusListener(GlassDimensionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent fe) {
        owner.qtyFieldFocusGained(fe);
    }

    @Override
    public final void focusLost(FocusEvent fe) {
        GlassDimensionsDialog.onFocusLost(owner, fe);
    }
}
