/*
 * Sends focus-gained events on to the InputField's field6FocusGained; focusLost is overridden with
 * an empty body, so losing focus reaches nothing in the owner.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InputFieldFocusGainedRelay1800 extends FocusAdapter {

    private InputField owner;

    InputFieldFocusGainedRelay1800(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        owner.field6FocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }

}
