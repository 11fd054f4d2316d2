/*
 * Opens the calendar dialog when the DatePicker's button is clicked, placing it just below the
 * date field or pulled back inside the screen. A date picked in the dialog goes back through
 * setDateBounded, so the picker's limits still apply.
 */
package com.as.client.asui.common;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

final class CalendarButtonListener implements ActionListener {

    private DatePicker owner;

    CalendarButtonListener(DatePicker aThis) {
        owner = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        Point point = owner.dateField.getLocationOnScreen();
        int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

        // The dialog is treated as about 210 by 250 pixels. On a 1080-high screen, a field at
        // y=400 puts the dialog at 400 plus the field height plus 7. A field at y=900 leaves only
        // 180 pixels, so y becomes 830.
        if (screenHeight - point.y > 250) {
            point.y += owner.dateField.getSize().height + 7;
        } else {
            point.y = screenHeight - 250;
        }

        if (screenWidth - point.x > 210) {
            point.x -= 20;
        } else {
            point.x = screenWidth - 210;
        }

        // On screens smaller than the dialog the subtractions above go negative, so both
        // coordinates are clamped to the top-left corner.
        if (point.y < 0) {
            point.y = 0;
        }

        if (point.x < 0) {
            point.x = 0;
        }

        com.as.interfaces.UiFiles.DatePickerDialog dpd = owner.calendarDialog;
        Date date = owner.getDate();
        dpd.setLocation(point);
        if (date == null) {
            date = new java.util.Date();
        }
        // The dialog opens on the current value, or on today when getDate returns null; a null
        // result leaves the field unchanged.
        java.util.Date d = dpd.selectDate(date);
        if (d != null) {
            owner.setDateBounded(d);
        }
    }
}
