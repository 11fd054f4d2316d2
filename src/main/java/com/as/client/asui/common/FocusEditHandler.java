/*
 * Passes each focus-gained event, with the InputFieldPanel given at construction, to the static
 * InputFieldPanel.handleFocusEdit method; focus-lost events are ignored entirely.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusEditHandler extends FocusAdapter {
    private InputFieldPanel owner;

    FocusEditHandler(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        InputFieldPanel.handleFocusEdit(owner, e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // no-op
    }
}
