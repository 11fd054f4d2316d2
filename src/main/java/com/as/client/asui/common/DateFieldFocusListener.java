/*
 * Highlights the date field while it has focus. On leaving, it refreshes the weekday label and the
 * tooltip from the shared calendar.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import com.as.interfaces.utilities.ColorUtils;

final class DateFieldFocusListener extends FocusAdapter {

    private DatePicker owner;

    DateFieldFocusListener(DatePicker aThis) {
        owner = aThis;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        ColorUtils.highlight(owner.dateField, true);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        ColorUtils.unhighlight(owner.dateField, true);
        // The first three characters of Date.toString are the weekday abbreviation. Any failure
        // here pulls focus back into the field.
        try {
            owner.dayOfWeekField.setText(owner.getDate().toString().substring(0, 3));
        } catch (Exception ex) {
            owner.dateField.requestFocus();
        }
        owner.dateField.setToolTipText(owner.calendar.getTime().toString());
    }
}
