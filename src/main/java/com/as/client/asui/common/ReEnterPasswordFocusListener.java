/*
 * Selects all text in the dialog's re-enter password field whenever that field gains focus, so new
 * typing replaces the old entry.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ReEnterPasswordFocusListener extends FocusAdapter {
    private SessionReset dialog;
    ReEnterPasswordFocusListener(SessionReset dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void focusGained(final FocusEvent fe) {
        dialog.reEnterPasswordField.selectAll();
    }
}
