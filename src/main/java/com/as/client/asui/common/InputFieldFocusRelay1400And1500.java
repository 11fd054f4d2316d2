/*
 * Routes both focus transitions to one InputField: gaining focus calls field5FocusGained and
 * losing it calls field5FocusLost, each receiving the event exactly as delivered.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InputFieldFocusRelay1400And1500 extends FocusAdapter {

    private InputField owner;

    InputFieldFocusRelay1400And1500(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        owner.field5FocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        owner.field5FocusLost(e);
    }

}
