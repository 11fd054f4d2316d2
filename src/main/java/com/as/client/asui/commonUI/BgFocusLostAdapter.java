package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the glass dimensions dialog's actual-quantity field to its
 * qtyAFieldFocusGained handler, which passes focus on.
 */
final class BgFocusLostAdapter extends FocusAdapter {
    private final GlassDimensionsDialog owner;

    BgFocusLostAdapter(GlassDimensionsDialog owner) {
        this.owner = owner;
    }

    /**
     * Only focus gain is forwarded, whatever the class name suggests; focus loss runs no handler
     * here.
     */
    @Override
    public void focusGained(FocusEvent e) {
        this.owner.qtyAFieldFocusGained(e);
    }
}
