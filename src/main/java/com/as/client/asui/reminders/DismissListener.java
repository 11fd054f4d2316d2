package com.as.client.asui.reminders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The dismiss button calls controller.dismiss, which unpauses the reminder.
 */
final class DismissListener implements ActionListener {
	
	private ReminderDialog dialog;
	
	DismissListener(ReminderDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.close(1);
		dialog.controller.dismiss();
	}
}
