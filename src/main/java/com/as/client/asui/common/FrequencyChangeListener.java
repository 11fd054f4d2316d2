/*
 * Keeps the day box in step with the frequency box. Choosing Repeat every Day enables the day box
 * and preselects Every Monday; any other frequency disables it without changing its selection.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrequencyChangeListener implements ActionListener {
    private ReminderDialog dialog;

    FrequencyChangeListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        // Exact, case-sensitive text match against the label loaded in ReminderDialog's
        // constructor; the two must be changed together.
        if (dialog.frequencyField.getSelectedValue().equals("Repeat every Day")) {
            ReminderDialog.weeklyDayOptions();
            dialog.dayField.setSelectable(true);
            dialog.dayField.setSelectedValue("Every Monday");
        } else {
            dialog.dayField.setSelectable(false);
        }
    }
}
