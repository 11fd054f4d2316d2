package com.as.client.asui.reminders;

import java.util.Date;

/**
 * Something that receives reminder notifications should implement this interface.
 */
public interface ReminderListener {
	
	/**
	 * Called when a reminder should stop; scheduledTime is its last firing time.
	 */
	public void onExpired(Reminder reminder, Date scheduledTime);

	public void onActivated(Reminder reminder, Date scheduledTime);

}
