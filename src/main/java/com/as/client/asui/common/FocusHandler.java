/*
 * Routes focus events for the InputFieldPanel stored at construction to two static InputFieldPanel
 * methods, passing each event on: gains go to handleFocusGained and losses to handleFocusLost.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusHandler extends FocusAdapter {
    private InputFieldPanel owner;

    FocusHandler(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        InputFieldPanel.handleFocusGained(owner, e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        InputFieldPanel.handleFocusLost(owner, e);
    }
}
