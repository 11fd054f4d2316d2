/*
 * Forwards each focus-gained event, unchanged, to the SessionReset dialog's passwordFocusGained
 * handler; focus loss falls through to FocusAdapter's empty default and is ignored.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the password field's text on focus.
 */
final class PasswordFocusListener2 extends FocusAdapter {
    private final SessionReset dialog;

    PasswordFocusListener2(SessionReset dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusGained(final FocusEvent e) {
        dialog.passwordFocusGained(e);
    }
}
