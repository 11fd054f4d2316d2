/*
 * Swing action that closes its reminder dialog without calling the controller, so the reminder is
 * neither snoozed nor dismissed.
 */
package com.as.client.asui.reminders;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CancelAction extends AbstractAction {
	
	private ReminderDialog dialog;
	
	CancelAction(ReminderDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.close(0);
	}
}
