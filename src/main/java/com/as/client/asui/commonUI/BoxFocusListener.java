package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss of the glass dimensions dialog's box field to its boxFieldFocusLost
 * handler.
 */
final class BoxFocusListener extends FocusAdapter {
    private final GlassDimensionsDialog owner;

    BoxFocusListener(GlassDimensionsDialog owner) {
        this.owner = owner;
    }

    /**
     * Only focus loss is forwarded, so the box value is handled once the user leaves the field.
     */
    @Override
    public void focusLost(FocusEvent e) {
        this.owner.boxFieldFocusLost(e);
    }
}
