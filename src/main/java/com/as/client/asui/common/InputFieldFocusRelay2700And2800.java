/*
 * Routes both focus transitions to one InputField: gaining focus calls field8FocusGained and
 * losing it calls field8FocusLost, each receiving the event exactly as delivered.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InputFieldFocusRelay2700And2800 extends FocusAdapter {

    private InputField owner;

    InputFieldFocusRelay2700And2800(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        owner.field8FocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        owner.field8FocusLost(e);
    }

}
