/*
 * Disposes the SMS settings dialog when its Close button fires, without sending anything.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SmsCloseListener implements ActionListener {
	private SmsSelectorDialog dialog;

	SmsCloseListener(SmsSelectorDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		this.dialog.dispose();
	}
}
