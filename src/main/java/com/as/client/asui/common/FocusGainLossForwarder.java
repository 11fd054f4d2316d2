/*
 * Routes both kinds of focus event for the InputFieldPanel given at construction to two static
 * InputFieldPanel methods: gains go to handleFocusGainLossGained, losses to
 * handleFocusGainLossLost.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainLossForwarder extends FocusAdapter {
    private InputFieldPanel owner;

    FocusGainLossForwarder(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        InputFieldPanel.handleFocusGainLossGained(owner, e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        InputFieldPanel.handleFocusGainLossLost(owner, e);
    }
}
