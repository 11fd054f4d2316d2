/*
 * Handles the submit button for three kinds of owner, chosen by which constructor ran. For a
 * ReminderDialog it validates the form and merges each picker's date with its time field. It then
 * builds a Reminder and sends it as a modify, duplicate or create request according to the
 * dialog's modifying, mode and duplicateSource state. After any send it disposes the dialog.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import com.as.common.messages.Reminder;

/**
 * Submit button handler; its logic is identical to SubmitKeyListener, so any change must be made
 * to both. Bound to a FlexibleReportDialog it runs the dialog's generateReport; bound to a
 * MasterSettingsFormPanel it runs MasterSettingsFormPanel.submitPressed.
 */
final class SubmitButtonListener implements ActionListener {
    /**
     * Each constructor sets one of these three fields and leaves the others null, and
     * actionPerformed tests them in order: reportDialog, then settingsPanel, then dialog.
     */
    private ReminderDialog dialog;
    private FlexibleReportDialog reportDialog;
    private MasterSettingsFormPanel settingsPanel;

    SubmitButtonListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    SubmitButtonListener(FlexibleReportDialog adaptee) {
        this.reportDialog = adaptee;
    }

    SubmitButtonListener(MasterSettingsFormPanel panel) {
        this.settingsPanel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (reportDialog != null) {
            // Report dialogs skip all reminder validation; generateReport does the work and the
            // handler returns straight away.
            reportDialog.generateReport();
            return;
        }
        if (settingsPanel != null) {
            // The panel and the original event are passed to the static handler.
            MasterSettingsFormPanel.submitPressed(settingsPanel, e);
            return;
        }
        // Validation comes before any Reminder is built. An empty user selection or an empty
        // message shows an error over the main frame, moves focus to that field and returns with
        // the dialog still open.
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
        // The pickers give the calendar day. Hours and minutes are then overwritten from the time
        // fields' text, taking two digits at indexes 0 to 1 and 3 to 4, so "14:30" gives 14 and
        // 30. Text shorter than five characters or with non-digits there throws.
        Date startDate = dialog.startDatePicker.getDate();
        Date endDate = dialog.endDatePicker.getDate();
        // setHours and setMinutes change the returned Date in place and keep its seconds and
        // milliseconds.
        startDate
                .setHours(Integer.parseInt(dialog.startTimeField.getText().substring(0, 2)));
        startDate.setMinutes(Integer.parseInt(dialog.startTimeField.getText().substring(
                3, 5)));
        endDate.setHours(Integer.parseInt(dialog.endTimeField.getText().substring(0, 2)));
        endDate
                .setMinutes(Integer.parseInt(dialog.endTimeField.getText().substring(3, 5)));
        // On the duplicate path a new Reminder replaces duplicateSource. Its frequency comes from
        // the day box, and its user id from findUserIdByName, which maps a name with a status
        // suffix to 0.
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
            // On the normal path the frequency comes from the frequency box, and the user id from
            // findUserIdInList, which strips a status suffix and maps All to 0.
            reminder = new Reminder();
            reminder.setStartTime(new java.sql.Timestamp(startDate.getTime()));
            reminder.setEndTime(new java.sql.Timestamp(endDate.getTime()));
            reminder.setFrequency(ReminderDialog.frequencyCodeOf(dialog.frequencyField.getSelectedValue()));
            reminder.setRepeatCount(dialog.frame.getUtil().parseNumber(dialog.repeatCombo.getSelectedItem()
                    .toString()));
            reminder.setUserId(dialog.findUserIdInList(dialog.userField.getSelectedValue()));
            reminder.setMessage(dialog.messageArea.getText());
        }
        // The branches are tried in this order: modifying, then DUPLICATE mode, then a plain
        // create. Only the modify branch copies currentReminder's id onto the request.
        if (dialog.modifying) {
            reminder.setRequestType("mod_reminder");
            reminder.setReminderId(dialog.currentReminder.getReminderId());
            dialog.frame.sendRequest(reminder);
        } else if (dialog.mode != null && dialog.mode.equals("DUPLICATE")) {
            // The duplicate is sent as a create request with the modify-request flag set.
            dialog.duplicateSource.setRequestType("create_reminder");
            dialog.duplicateSource.setModifyRequest(true);
            dialog.frame.sendRequest(dialog.duplicateSource);
        } else {
            reminder.setRequestType("create_reminder");
            dialog.frame.sendRequest(reminder);
        }
        // Validation failures return earlier, so the dialog closes only after a request has been
        // sent.
        dialog.dispose();
    }
}
