/*
 * Focus listener for a FormPanel whose focusLost does nothing; focusGained keeps FocusAdapter's
 * empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormPanelFocusLostNoOp
extends FocusAdapter {
    private FormPanel owner;

    FormPanelFocusLostNoOp(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
    }
}
