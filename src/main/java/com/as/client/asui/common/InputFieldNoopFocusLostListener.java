/*
 * Overrides focusLost with an empty body; focusGained keeps FocusAdapter's empty default, so
 * neither transition reaches the InputField.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InputFieldNoopFocusLostListener extends FocusAdapter {

    private InputField owner;

    InputFieldNoopFocusLostListener(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }

}
