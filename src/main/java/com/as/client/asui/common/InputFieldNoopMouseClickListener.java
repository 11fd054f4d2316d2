/*
 * Overrides mouseClicked with an empty body; every other MouseAdapter callback is empty too, so no
 * mouse event reaches the InputField.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InputFieldNoopMouseClickListener extends MouseAdapter {

    private InputField owner;

    InputFieldNoopMouseClickListener(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
    }

}
