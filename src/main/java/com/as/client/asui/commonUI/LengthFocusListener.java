package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the glass dimensions dialog's length field to its lengthFieldFocusGained
 * handler.
 */
final class LengthFocusListener extends FocusAdapter {
    private final GlassDimensionsDialog owner;

    LengthFocusListener(GlassDimensionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Only focus gain is forwarded; FocusAdapter leaves focus loss empty, so leaving the field
        // does nothing here.
        this.owner.lengthFieldFocusGained(e);
    }
}
