/*
 * Focus listener for a FormPanel that overrides both focusGained and focusLost with empty bodies,
 * so no focus change does anything here.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormPanelFocusNoOpOne
extends FocusAdapter {
    private FormPanel owner;

    FormPanelFocusNoOpOne(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
    }
}
