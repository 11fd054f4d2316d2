package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Forwards action events to the handler's handleAction method
final class ActionHandlerForwarder implements ActionListener {

	/**
	 * The handler is held for the listener's whole life and never replaced.
	 */
	private ActionHandler target;

	ActionHandlerForwarder(ActionHandler caller) {
		target = caller;
	}

	public final void actionPerformed(final ActionEvent ae) {
		target.handleAction(ae);
	}

}
