package com.as.client.asui.reminders;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window behaves like the snooze button: it calls controller.snooze, which snoozes
 * the reminder.
 */
final class WindowCloseListener extends WindowAdapter {
	
	private ReminderDialog dialog;
	
	WindowCloseListener(ReminderDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void windowClosing(WindowEvent e) {
		dialog.close(0);
		dialog.controller.snooze();
	}
}
