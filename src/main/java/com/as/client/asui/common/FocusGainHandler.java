/*
 * Hands every focus-gained event, with the InputFieldPanel given at construction, to the static
 * InputFieldPanel.handleFocusGainHandler method; focus-lost events are dropped.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainHandler extends FocusAdapter {
    private InputFieldPanel owner;

    FocusGainHandler(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        InputFieldPanel.handleFocusGainHandler(owner, e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // no-op
    }
}
