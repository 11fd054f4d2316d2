package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the glass dimensions dialog's thickness field to its
 * thickFieldFocusGained handler.
 */
final class ThickFocusListener extends FocusAdapter {
    /**
     * Fixed at construction; focus gains of the thickness field go to this dialog.
     */
    private final GlassDimensionsDialog owner;

    ThickFocusListener(GlassDimensionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // The event is passed on unchanged to the dialog's handler.
        this.owner.thickFieldFocusGained(e);
    }
}
