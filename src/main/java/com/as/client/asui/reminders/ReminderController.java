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
	 * Resumes the paused reminder without moving its due time: a one-shot reminder then expires,
	 * a repeating one comes again at its next interval.
	 */
	public final void dismiss() {
		ReminderManager.getInstance().resumeReminder(reminder);
	}

	/**
	 * Snoozes the reminder in the manager: it is due again in about one minute.
	 */
	public final void snooze() {
		ReminderManager.getInstance().snoozeReminder(reminder);
	}
}
