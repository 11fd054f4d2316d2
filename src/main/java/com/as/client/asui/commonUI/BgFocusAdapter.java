package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the glass dimensions dialog's pieces field to its pcsFieldFocusGained
 * handler.
 */
final class BgFocusAdapter extends FocusAdapter {
    private final GlassDimensionsDialog owner;

    BgFocusAdapter(GlassDimensionsDialog owner) {
        this.owner = owner;
    }

    /**
     * Only focus gain is forwarded; leaving the pieces field runs no handler through this
     * listener.
     */
    @Override
    public void focusGained(FocusEvent e) {
        this.owner.pcsFieldFocusGained(e);
    }
}
