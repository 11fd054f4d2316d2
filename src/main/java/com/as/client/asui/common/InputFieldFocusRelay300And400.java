/*
 * Routes both focus transitions to one InputField: gaining focus calls field10FocusGained and
 * losing it calls field10FocusLost, each receiving the event exactly as delivered.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InputFieldFocusRelay300And400 extends FocusAdapter {

    private InputField owner;

    InputFieldFocusRelay300And400(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        owner.field10FocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        owner.field10FocusLost(e);
    }

}
