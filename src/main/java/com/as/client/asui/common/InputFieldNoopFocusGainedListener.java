/*
 * Overrides focusGained with an empty body; focusLost keeps FocusAdapter's empty default, so
 * neither transition reaches the InputField.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InputFieldNoopFocusGainedListener extends FocusAdapter {

    private InputField owner;

    InputFieldNoopFocusGainedListener(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void focusGained(FocusEvent e) {
    }

}
