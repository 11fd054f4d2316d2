package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the glass dimensions dialog's rate-per-thickness field to its
 * thickRateFieldFocusGained handler.
 */
final class ThickRateFocusListener extends FocusAdapter {
    /**
     * Fixed at construction; focus gains of the rate field go to this dialog.
     */
    private final GlassDimensionsDialog owner;

    ThickRateFocusListener(GlassDimensionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // The event is passed on unchanged to the dialog's handler.
        this.owner.thickRateFieldFocusGained(e);
    }
}
