package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the glass dimensions dialog's quantity field to its qtyFieldFocusGained
 * handler; on focus loss the dialog recalculates, as it does for its other dimension fields.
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
        owner.recalculate();
    }
}
