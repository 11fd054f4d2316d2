/*
 * Focus listener for a FormPanel whose focusGained does nothing; focusLost keeps FocusAdapter's
 * empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormPanelFocusGainNoOp
extends FocusAdapter {
    private FormPanel owner;

    FormPanelFocusGainNoOp(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
    }
}
