/*
 * Passes keyboard focus from the DatePicker panel to its date text field, so focusing the panel
 * puts the caret in the field.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ControlFocusListener extends FocusAdapter {

    private DatePicker owner;

    ControlFocusListener(DatePicker aThis) {
        owner = aThis;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        owner.dateField.requestFocus();
    }

    @Override
    public final void focusLost(FocusEvent evt) {
    }
}
