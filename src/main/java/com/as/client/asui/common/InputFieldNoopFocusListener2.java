/*
 * Overrides both focusGained and focusLost with empty bodies, so a component using this listener
 * reports neither focus transition to its InputField.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InputFieldNoopFocusListener2 extends FocusAdapter {

    private InputField owner;

    InputFieldNoopFocusListener2(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void focusGained(FocusEvent e) {
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }

}
