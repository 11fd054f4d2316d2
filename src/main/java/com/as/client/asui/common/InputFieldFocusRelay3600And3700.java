/*
 * Routes both focus transitions to one InputField: gaining focus calls field9FocusGained and
 * losing it calls field9FocusLost, each receiving the event exactly as delivered.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InputFieldFocusRelay3600And3700 extends FocusAdapter {

    private InputField owner;

    InputFieldFocusRelay3600And3700(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        owner.field9FocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        owner.field9FocusLost(e);
    }

}
