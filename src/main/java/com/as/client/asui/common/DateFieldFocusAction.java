/*
 * Moves focus into the date field; DatePicker fires it on Enter in the field and on Ctrl+D
 * anywhere in the window.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DateFieldFocusAction implements ActionListener {

    private DatePicker owner;

    DateFieldFocusAction(DatePicker aThis) {
        owner = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.dateField.requestFocus();
    }
}
