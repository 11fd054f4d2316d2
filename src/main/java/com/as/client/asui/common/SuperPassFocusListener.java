/*
 * Keeps the SessionReset dialog given at construction and passes every focus-gained event to its
 * superPassFocusGained method; focus loss keeps FocusAdapter's empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the super password field's text on focus.
 */
final class SuperPassFocusListener extends FocusAdapter {
    private final SessionReset dialog;

    SuperPassFocusListener(SessionReset dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusGained(final FocusEvent e) {
        dialog.superPassFocusGained(e);
    }
}
