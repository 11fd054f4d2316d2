/*
 * Checks the date field's text whenever focus tries to leave it. A valid date is stored in the
 * shared calendar and applied with setDateBounded. An invalid one shows an error, resets the field
 * to today and keeps focus in the field.
 */
package com.as.client.asui.common;

import java.util.Date;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;

final class DateInputVerifier extends InputVerifier {

    private DatePicker owner;

    public DateInputVerifier(DatePicker picker) {
        owner = picker;
        // Strict parsing makes impossible dates such as 31/02/2024 throw rather than roll over
        // into March.
        owner.dateFormat.setLenient(false);
    }

    @Override
    public final boolean verify(JComponent input) {
        JFormattedTextField ftf = (JFormattedTextField) input;

        // This is the empty mask, whose placeholders are spaces. A blank field is accepted and
        // left as it is.
        if (ftf.getText().equals("  /  /    ")) {
            return true;
        }

        try {
            owner.calendar.setTime(owner.dateFormat.parse(ftf.getText()));
            owner.setDateBounded(owner.calendar.getTime());
            return true;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(owner.calendarDialog.getParent(),
                    "Enter a valid date.", "Error", JOptionPane.ERROR_MESSAGE);
            owner.setDateBounded(new java.util.Date());
            owner.dateField.requestFocus();
            // Returning false makes Swing keep focus in the field.
            return false;
        }
    }
}
