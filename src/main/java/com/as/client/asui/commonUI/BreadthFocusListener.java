package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the glass dimensions dialog's breadth field to its
 * breadthFieldFocusGained handler.
 */
final class BreadthFocusListener extends FocusAdapter {
    private final GlassDimensionsDialog owner;

    BreadthFocusListener(GlassDimensionsDialog owner) {
        this.owner = owner;
    }

    /**
     * Only focus gain is forwarded; leaving the breadth field runs nothing through this listener.
     */
    @Override
    public void focusGained(FocusEvent e) {
        this.owner.breadthFieldFocusGained(e);
    }
}
