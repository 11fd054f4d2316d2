/*
 * Handles the Ctrl+Q binding that DatePicker registers on its calendar button. It places the
 * dialog the same way CalendarButtonListener does and writes the chosen date back through
 * setDateBounded.
 */
package com.as.client.asui.common;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

final class CalendarKeyAction implements ActionListener {

    private DatePicker owner;

    CalendarKeyAction(DatePicker aThis) {
        owner = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {

        Point point = owner.dateField.getLocationOnScreen();
        int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        // Places the dialog below the field unless fewer than 250 pixels remain under it; the
        // dialog then sits 250 above the bottom edge. The x position keeps 210 pixels from the
        // right edge, and both are then clamped at 0.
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
            date = new Date();
        }
        // The result of selectDate replaces the starting date. Null is checked before writing it
        // back, so nothing is written when no date comes back.
        date = dpd.selectDate(date);
        if (date != null) {
            owner.setDateBounded(date);
        }
    }
}
