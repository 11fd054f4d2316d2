/*
 * Schedulable wrapper around a reminder message that decides, from its type and its start and end
 * dates, when it is due or expired, and tells listeners when it runs. The constructor sets the
 * first due time from the last fire date. run notifies listeners and moves the due time forward by
 * the type's interval. pause, unpause and snooze change the paused, fired and due state that isDue
 * and isExpired read. Types 1 to 3 are one-shot and count as expired once run unless paused; every
 * other type repeats until the end date passes.
 */
package com.as.client.asui.reminders;

import com.as.interfaces.Schedulable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Models a reminder that can be used in an event schedule.
 */
public final class Reminder implements Schedulable {
	private com.as.common.messages.Reminder event;
	private int type;
	/**
	 * While set, isDue and isExpired both return false; ReminderManager sets it on activation, so
	 * nothing more happens until the dialog snoozes or dismisses.
	 */
	private boolean paused;
    /**
     * Set by run only for one-shot types and cleared by snooze; together with persistent being
     * false it makes isExpired return true.
     */
    private boolean fired;
    private boolean persistent = false;
	private Date lastFired;
	private Date nextDue;
	private List<ReminderListener> listeners = new ArrayList<ReminderListener>();

	public Reminder(com.as.common.messages.Reminder event) {
		this.lastFired = event.getLastFiredDate();
        this.event = event;
        this.type = event.getType();
        // Types 1, 2 and 3 are one-shot; every other value, unknown ones included, repeats.
        if (this.type == 2  || this.type == 1 || this.type == 3) {
        	this.persistent = false;
        } else {
        	this.persistent = true;
        }
        Date now = new Date();
		Calendar cal = Calendar.getInstance();
		// A repeating reminder counts its first interval from the last fire date when one is
		// known, otherwise from now; for example, type 4 last fired at 09:00 is next due at 09:10.
		if (this.lastFired == null) {
			cal.setTime(now);
		} else {
			cal.setTime(this.lastFired);
		}
		switch (type) {
		case 1:
			nextDue = now;
			break;
		case 2:
			nextDue = now;
			break;
		case 3:
			nextDue = now;
			break;
		case 4:
			cal.add(Calendar.MINUTE, 10);
			nextDue = cal.getTime();
			break;
		case 5:
			cal.add(Calendar.MINUTE, 20);
			nextDue = cal.getTime();
			break;
		case 6:
			cal.add(Calendar.MINUTE, 30);
			nextDue = cal.getTime();
			break;
		case 7:
			cal.add(Calendar.HOUR, 1);
			nextDue = cal.getTime();
			break;
		case 8:
			cal.add(Calendar.HOUR, 2);
			nextDue = cal.getTime();
			break;
		case 9:
			cal.add(Calendar.HOUR, 6);
			nextDue = cal.getTime();
			break;
		case 10:
			cal.add(Calendar.HOUR, 12);
			nextDue = cal.getTime();
			break;
		case 11:
			cal.add(Calendar.DAY_OF_MONTH, 1);
			nextDue = cal.getTime();
			break;
		case 12:
			cal.add(Calendar.DAY_OF_MONTH, 7);
			nextDue = cal.getTime();
			break;
		case 13:
			cal.add(Calendar.MONTH, 1);
			nextDue = cal.getTime();
			break;
		case 14:
			cal.add(Calendar.YEAR, 1);
			nextDue = cal.getTime();
			break;
		// Unknown types, like types 1 to 3, are due at once.
		default:
			nextDue = now;
			break;
		}
	}

	public final com.as.common.messages.Reminder getEvent() {
		return event;
	}
	
	/**
	 * Indicates if the reminder is due to be run.
	 */
	@Override
	public final boolean isDue() {
		if (paused) {
			return false;
		}

		Date now = new Date();
		Date startDate = event.getStartDate();

		// Both comparisons are strict, so the reminder is due only once the current time has
		// passed both the start date and nextDue.
		if (now.getTime() > startDate.getTime()
				&& now.getTime() > nextDue.getTime()) {
			return true;
		}

		return false;
	}
	
	@Override
	public final boolean isExpired() {
		if (paused) {
			return false;
		}
		
		// A one-shot reminder that has run expires straight away, before the end date is even
		// checked.
		if (!persistent && fired) {
			return true;
		}
		
		Date now = new Date();
		Date end = event.getEndDate();

		if (now.getTime() > end.getTime()) {
			return true;
		}

		return false;
	}

	@Override
	public final void run() {
		if(!persistent) {
			this.fired = true;
		}

		// Listeners get the time taken before notification; ReminderManager pauses the reminder
		// and shows its dialog from this call.
		final Date now = new Date();
		notifyActivated(now);

		// the next due time is computed from the time after the listeners were notified
		Date current = new Date();
		Date next = current;
		Calendar cal = Calendar.getInstance();
		cal.setTime(current);

		switch (type) {
		case 1:
			next = current;
			break;
		case 2:
			next = current;
			break;
		case 3:
			next = current;
			break;
		case 4:
			cal.add(Calendar.MINUTE, 10);
			next = cal.getTime();
			break;
		case 5:
			cal.add(Calendar.MINUTE, 20);
			next = cal.getTime();
			break;
		case 6:
			cal.add(Calendar.MINUTE, 30);
			next = cal.getTime();
			break;
		case 7:
			cal.add(Calendar.HOUR, 1);
			next = cal.getTime();
			break;
		case 8:
			cal.add(Calendar.HOUR, 2);
			next = cal.getTime();
			break;
		case 9:
			cal.add(Calendar.HOUR, 6);
			next = cal.getTime();
			break;
		case 10:
			cal.add(Calendar.HOUR, 12);
			next = cal.getTime();
			break;
		case 11:
			cal.add(Calendar.DAY_OF_MONTH, 1);
			next = cal.getTime();
			break;
		case 12:
			cal.add(Calendar.DAY_OF_MONTH, 7);
			next = cal.getTime();
			break;
		case 13:
			cal.add(Calendar.MONTH, 1);
			next = cal.getTime();
			break;
		case 14:
			cal.add(Calendar.YEAR, 1);
			next = cal.getTime();
			break;
		default:
			next = current;
			break;
		}

		// lastFired keeps the time from before notification, while nextDue counts from after it;
		// for example, type 7 returning from its listeners at 10:00:01 is next due at 11:00:01.
		nextDue = next;
		lastFired = now;
	}

	public final void notifyExpired() {
		// An exception from any listener ends the loop and is discarded, so the listeners after it
		// are not told.
		try {
			for (ReminderListener listener : listeners) {
				listener.onExpired(this, lastFired);
			}
		} catch (Exception e) {
		}
	}

	public final void addListener(ReminderListener listener) {
		// Duplicates are ignored, so each listener hears each event once.
		if (!listeners.contains(listener)) {
			this.listeners.add(listener);
		}
	}

	public final void removeListener(ReminderListener listener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	private void notifyActivated(Date occurence) {
		for (ReminderListener listener : listeners) {
			listener.onActivated(this, occurence);
		}
	}

	public final void pause() {
		paused = true;
	}
	
	public final void unpause() {
		paused = false;
	}
	
	public final void snooze() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// The reminder is due again one minute from now; clearing paused and fired lets a one-shot
		// reminder fire again instead of expiring.
		cal.add(Calendar.MINUTE, 1);
		nextDue = cal.getTime();
		paused = false;		
		fired = false;
	}
}
