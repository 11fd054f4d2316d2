/*
 * Bound to the Down arrow in the date field. It moves the date back by one day, month or year,
 * depending on which part of the dd/MM/yyyy text the caret is in.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.AbstractAction;

final class DateDecrementAction extends AbstractAction {

    private DatePicker owner;

    DateDecrementAction(DatePicker aThis) {
        owner = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        if (owner.dateField.isEnabled() && owner.dateField.isEditable()) {
            Date date = owner.getDate();
            if (date != null) {

                // Only year, month and day are rebuilt, so any time of day from getDate is dropped
                // before the step.
                GregorianCalendar gdate = new GregorianCalendar(date.getYear() + 1900, date.getMonth(), date.getDate());
                int pos = owner.dateField.getCaretPosition();
                // Caret 0–1 is the day, 2–5 the month, 6 and beyond the year. With 31/03/2024 and
                // the caret at 4, the result is 29/02/2024, because the calendar clamps the day.
                if (pos < 2) {
                    gdate.add(GregorianCalendar.DAY_OF_MONTH, -1);
                } else if (pos < 6) {
                    gdate.add(GregorianCalendar.MONTH, -1);
                } else {
                    gdate.add(GregorianCalendar.YEAR, -1);
                }
                owner.setDateBounded(gdate.getTime());
                owner.dateField.setCaretPosition(pos);
            }
        }
    }
}
