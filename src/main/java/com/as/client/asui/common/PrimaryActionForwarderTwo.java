/*
 * Sends each action event to the CrossTabDialog's key1FieldActionPerformed, so the dialog's own
 * handling runs wherever this listener is registered.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Forwards action events to the dialog's handleAction method
final class PrimaryActionForwarderTwo implements ActionListener {

	private CrossTabDialog target;

	PrimaryActionForwarderTwo(CrossTabDialog dialog) {
		target = dialog;
	}

	public final void actionPerformed(final ActionEvent ae) {
		target.key1FieldActionPerformed(ae);
	}
}
