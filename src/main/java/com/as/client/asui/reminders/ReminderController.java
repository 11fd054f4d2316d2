package com.as.client.asui.reminders;

import com.as.common.messages.Reminder;

/**
 * Controller for the reminder view.
 */
public final class ReminderController {

	private final Reminder reminder;
	
	public ReminderController(Reminder reminder) {
		this.reminder = reminder;
	}
	
	/**
	 * Despite the name, this snoozes the reminder in the manager.
	 */
	public final void dismiss() {
		ReminderManager.getInstance().snoozeReminder(reminder);	
	}

	/**
	 * Despite the name, this resumes the paused reminder without moving its due time.
	 */
	public final void snooze() {
		ReminderManager.getInstance().resumeReminder(reminder);
	}
}
