package com.as.client.asui.reminders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The snooze button calls controller.snooze, which snoozes the reminder for about one minute.
 */
final class SnoozeListener implements ActionListener {
	
	private ReminderDialog dialog;
	
	SnoozeListener(ReminderDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.close(0);
		dialog.controller.snooze();
	}
}
