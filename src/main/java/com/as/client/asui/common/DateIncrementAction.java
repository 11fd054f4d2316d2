/*
 * Bound to the Up arrow in the date field. It moves the date forward by one day, month or year,
 * chosen by the caret's place in the dd/MM/yyyy text.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.AbstractAction;

final class DateIncrementAction extends AbstractAction {

    private DatePicker owner;

    DateIncrementAction(DatePicker aThis) {
        owner = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        if (owner.dateField.isEnabled() && owner.dateField.isEditable()) {
            Date date = owner.getDate();

            if (date != null) {
                GregorianCalendar gdate = new GregorianCalendar(date.getYear() + 1900, date.getMonth(), date.getDate());
                int pos = owner.dateField.getCaretPosition();
                // With 31/01/2023 and the caret in the month (positions 2–5), adding one month
                // gives 28/02/2023. Positions below 2 step the day and 6 or more step the year.
                if (pos < 2) {
                    gdate.add(GregorianCalendar.DAY_OF_MONTH, 1);
                } else if (pos < 6) {
                    gdate.add(GregorianCalendar.MONTH, 1);
                } else {
                    gdate.add(GregorianCalendar.YEAR, 1);
                }
                owner.setDateBounded(gdate.getTime());
                // Writing the new value resets the caret, so it is put back to keep later presses
                // on the same part.
                owner.dateField.setCaretPosition(pos);
            }
        }
    }
}
