/*
 * Sends focus-gained events on to the InputField's field2FocusGained; focusLost is overridden with
 * an empty body, so losing focus reaches nothing in the owner.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InputFieldFocusGainedRelay600 extends FocusAdapter {

    private InputField owner;

    InputFieldFocusGainedRelay600(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        owner.field2FocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }

}
