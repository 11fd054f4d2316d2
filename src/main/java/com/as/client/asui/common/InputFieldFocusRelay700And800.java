/*
 * Routes both focus transitions to one InputField: gaining focus calls field3FocusGained and
 * losing it calls field3FocusLost, each receiving the event exactly as delivered.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InputFieldFocusRelay700And800 extends FocusAdapter {

    private InputField owner;

    InputFieldFocusRelay700And800(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        owner.field3FocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        owner.field3FocusLost(e);
    }

}
