/*
 * Handles the Ctrl+S binding that ReminderDialog registers. It has the same validation, Reminder
 * building and request choice as the reminder path of the submit button, so the two must change
 * together.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import com.as.common.messages.Reminder;

final class SubmitKeyListener implements ActionListener {
    private ReminderDialog dialog;

    SubmitKeyListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        // An empty user selection or an empty message shows an error over the main frame, moves
        // focus to that field and returns before anything is sent.
        if (dialog.userField.getSelectedValue().length() == 0) {
            MessageDialogs.showError(dialog.frame.getMainFrame(),
                    "Please select user.");
            dialog.userField.requestFocus();
            return;
        } else if (dialog.messageArea.getText().length() == 0) {
            MessageDialogs.showError(dialog.frame.getMainFrame(), "Please write some message.");
            dialog.messageArea.requestFocus();
            return;
        }
        Reminder reminder = null;
        // The picker supplies the day; hours come from characters 0 to 1 of the time field and
        // minutes from characters 3 to 4. For example, "09:15" gives 9 and 15, and shorter or
        // non-numeric text throws.
        Date startDate = dialog.startDatePicker.getDate();
        Date endDate = dialog.endDatePicker.getDate();
        // The Date returned by the picker is changed in place, and its seconds and milliseconds
        // are kept.
        startDate
                .setHours(Integer.parseInt(dialog.startTimeField.getText().substring(0, 2)));
        startDate.setMinutes(Integer.parseInt(dialog.startTimeField.getText().substring(
                3, 5)));
        endDate.setHours(Integer.parseInt(dialog.endTimeField.getText().substring(0, 2)));
        endDate
                .setMinutes(Integer.parseInt(dialog.endTimeField.getText().substring(3, 5)));
        // While a duplicate source is set, a fresh Reminder replaces it, and the frequency and
        // user are read from the day box and the frame's user records.
        if (dialog.duplicateSource != null) {
            dialog.duplicateSource = new Reminder();
            dialog.duplicateSource.setStartTime(new java.sql.Timestamp(startDate.getTime()));
            dialog.duplicateSource.setEndTime(new java.sql.Timestamp(endDate.getTime()));
            dialog.duplicateSource
                    .setFrequency(ReminderDialog.frequencyCodeOf(dialog.dayField.getSelectedValue()));
            dialog.duplicateSource.setRepeatCount(dialog.frame.getUtil().parseNumber(dialog.repeatCombo
                    .getSelectedItem().toString()));
            dialog.duplicateSource.setUserId(dialog.findUserIdByName(dialog.userField.getSelectedValue()));
            dialog.duplicateSource.setMessage(dialog.messageArea.getText());
        } else {
            // Otherwise the local reminder takes its frequency from the frequency box and its user
            // id from the user box entries, where All becomes 0.
            reminder = new Reminder();
            reminder.setStartTime(new java.sql.Timestamp(startDate.getTime()));
            reminder.setEndTime(new java.sql.Timestamp(endDate.getTime()));
            reminder.setFrequency(ReminderDialog.frequencyCodeOf(dialog.frequencyField.getSelectedValue()));
            reminder.setRepeatCount(dialog.frame.getUtil().parseNumber(dialog.repeatCombo.getSelectedItem()
                    .toString()));
            reminder.setUserId(dialog.findUserIdInList(dialog.userField.getSelectedValue()));
            reminder.setMessage(dialog.messageArea.getText());
        }
        // Modifying takes precedence and reuses currentReminder's id; DUPLICATE mode sends
        // duplicateSource as a create request flagged as a modify request; anything else sends a
        // plain create request.
        if (dialog.modifying) {
            reminder.setRequestType("mod_reminder");
            reminder.setReminderId(dialog.currentReminder.getReminderId());
            dialog.frame.sendRequest(reminder);
        } else if (dialog.mode != null && dialog.mode.equals("DUPLICATE")) {
            dialog.duplicateSource.setRequestType("create_reminder");
            dialog.duplicateSource.setModifyRequest(true);
            dialog.frame.sendRequest(dialog.duplicateSource);
        } else {
            reminder.setRequestType("create_reminder");
            dialog.frame.sendRequest(reminder);
        }
        // The dialog closes only after one of the three requests has been sent.
        dialog.dispose();
    }
}
