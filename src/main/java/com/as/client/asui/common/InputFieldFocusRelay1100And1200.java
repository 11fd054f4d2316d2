/*
 * Routes both focus transitions to one InputField: gaining focus calls field4FocusGained and
 * losing it calls field4FocusLost, each receiving the event exactly as delivered.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InputFieldFocusRelay1100And1200 extends FocusAdapter {

    private InputField owner;

    InputFieldFocusRelay1100And1200(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        owner.field4FocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        owner.field4FocusLost(e);
    }

}
