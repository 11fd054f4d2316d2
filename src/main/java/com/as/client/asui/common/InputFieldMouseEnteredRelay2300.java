/*
 * Calls the InputField's componentMouseEntered each time the pointer enters the watched component;
 * all other mouse callbacks keep MouseAdapter's empty bodies.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InputFieldMouseEnteredRelay2300 extends MouseAdapter {

    private InputField owner;

    InputFieldMouseEnteredRelay2300(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        owner.componentMouseEntered(e);
    }

}
