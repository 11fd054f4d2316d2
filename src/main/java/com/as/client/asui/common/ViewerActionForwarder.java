package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Forwards action events to the panel's handleFirstAction method
final class ViewerActionForwarder implements ActionListener {

	/**
	 * The dialog is held for the listener's whole life and never replaced.
	 */
	private InputFieldPanel target;

	ViewerActionForwarder(InputFieldPanel dialog) {
		target = dialog;
	}

	public final void actionPerformed(final ActionEvent ae) {
		target.handleFirstAction(ae);
	}
}
