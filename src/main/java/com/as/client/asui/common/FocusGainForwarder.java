/*
 * Sends each focus-gained event, along with the InputFieldPanel stored at construction, to the
 * static InputFieldPanel.handleFocusGainForward method; losing focus does nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainForwarder extends FocusAdapter {
    private InputFieldPanel owner;

    FocusGainForwarder(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        InputFieldPanel.handleFocusGainForward(owner, e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // no-op
    }
}
