/*
 * Ignores all focus events: focusLost is overridden with an empty body and focusGained keeps the
 * empty default inherited from FocusAdapter.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusLossListener extends FocusAdapter {
    private InputFieldPanel owner;

    FocusLossListener(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // no-op
    }
}
