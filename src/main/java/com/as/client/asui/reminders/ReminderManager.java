/*
 * Process-wide registry that turns reminder messages meant for the current user into scheduled
 * Reminder objects and reacts when they activate or expire. addReminder wraps a message, listens
 * to it and hands it to the ReminderScheduler. onActivated sends a status message through
 * AppContext, pauses the reminder and shows a ReminderDialog. That dialog's controller then calls
 * snoozeReminder or resumeReminder, which find the reminder by message id. onExpired reports the
 * expiry and unschedules the reminder, and reload replaces the whole set.
 */
package com.as.client.asui.reminders;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.messages.ReminderStatusMessage;
import com.as.interfaces.ReminderScheduler;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReminderManager implements ReminderListener {
	
	private static ReminderManager instance = null;
	/**
	 * Every reminder scheduled since the last reload, used to unschedule them all on the next
	 * reload.
	 */
	private List<Reminder> reminders = new ArrayList<Reminder>();
	/**
	 * Lookup by message id for snooze, resume and cancel; removeReminder drops entries from this
	 * map but not from the list.
	 */
	private Map<Long, Reminder> reminderById = new HashMap<Long, Reminder>();

	private ReminderManager() {
	}
	
	public static ReminderManager getInstance() {
		if (instance == null) {
			instance = new ReminderManager();
		}
		return instance;
	}

	public final void reload(List<com.as.common.messages.Reminder> reminders) {
		if (!(this.reminders.isEmpty())) {
			// Each old reminder is detached and unscheduled before the list is cleared, so none
			// keeps reporting to this manager.
			for (Reminder reminder : this.reminders) {
				removeReminder(reminder);
			}
			this.reminders.clear();
		}
		for (com.as.common.messages.Reminder reminder : reminders) {
			this.addReminder(reminder);
		}
	}
	
	@Override
	public final void onActivated(Reminder reminder, Date occurrence) {
		System.out.println("Reminder Activated:" + reminder.getEvent().getId()
				+ " at " + (new Date()).toString());

		Timestamp activatedTime = new Timestamp(occurrence.getTime());
		// false with the activation time marks a firing; onExpired sends true with no time.
		ReminderStatusMessage msg = new ReminderStatusMessage(reminder.getEvent().getId(), false, activatedTime);
		AppContext.getInstance().sendMessage(msg);

		// Pausing keeps isDue and isExpired false until the dialog snoozes or dismisses, so the
		// reminder neither repeats nor expires while it is shown.
		reminder.pause();

		// Same user check as addReminder, where a user id of 0 means any user.
		if (reminder.getEvent().getUserId() == 0 || reminder.getEvent().getUserId() == AppContext.getInstance().getCurrentUser().getId()) {
			ReminderDialog reminderView = new ReminderDialog(reminder.getEvent());
			reminderView.setLocation(WindowPlacement.computeLocation(reminderView.getSize()));
			reminderView.setVisible(true);
		}
	}

	@Override
	public final void onExpired(Reminder reminder, Date occurrence) {
		System.out.println("Reminder Expired:" + reminder.getEvent().getId() 
				+ " at " + (new Date()).toString());
		
		Timestamp dismissTime = new Timestamp(occurrence.getTime());
		ReminderStatusMessage msg = new ReminderStatusMessage(reminder.getEvent().getId(), true, null);
		AppContext.getInstance().sendMessage(msg);
		
		removeReminder(reminder);
	}

	public final void addReminder(com.as.common.messages.Reminder reminder) {
		
		System.out.println("Adding reminder (start):" 
				+ reminder.getStartDate().toString() 
				+ " (end):" + reminder.getEndDate().toString());
		
		boolean isUser = (reminder.getUserId() == 0 || reminder.getUserId() == AppContext.getInstance().getCurrentUser().getId());
		// only reminders meant for all users (0) or for the current user are scheduled.
		if (isUser) { 
			Reminder r = new Reminder(reminder);
			r.addListener(this);
			ReminderScheduler.getInstance().schedule(r);
			// Tracked, so that the next reload unschedules it.
			this.reminders.add(r);
			// A later message with the same id replaces the map entry.
			reminderById.put(reminder.getId(), r);
		}
	}
	
	private void removeReminder(Reminder reminder) {
		ReminderScheduler scheduler = ReminderScheduler.getInstance();
		reminder.removeListener(this);
		scheduler.unschedule(reminder);
		// The reminder stays in the reminders list until the next reload.
		reminderById.remove(reminder.getEvent().getId());
	}

	public final void snoozeReminder(com.as.common.messages.Reminder evt) {
		Reminder reminder = reminderById.get(evt.getId());
		// Ids that are not registered, such as expired or cancelled reminders, are ignored.
		if (reminder != null) {
			reminder.snooze();
		}
	}
	
	public final void resumeReminder(com.as.common.messages.Reminder evt) {
		Reminder reminder = reminderById.get(evt.getId());
		if (reminder != null) {
			reminder.unpause();
		}
	}

	public final void cancelReminder(com.as.common.messages.Reminder evt) {
		Reminder reminder = reminderById.get(evt.getId());
		if (reminder != null) {
			removeReminder(reminder);
		}
	}
}
