/*
 * Relays focus gained on the SessionReset dialog's re-entered super password to its
 * reEnterSuperPassFocusGained handler; focus loss keeps FocusAdapter's empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the re-entered super password's text on focus.
 */
final class ReEnterSuperPassFocusListener extends FocusAdapter {
    private final SessionReset dialog;

    ReEnterSuperPassFocusListener(SessionReset dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusGained(final FocusEvent e) {
        dialog.reEnterSuperPassFocusGained(e);
    }
}
