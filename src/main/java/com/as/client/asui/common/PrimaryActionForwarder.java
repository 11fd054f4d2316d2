package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Forwards action events to the panel's handleAction method
final class PrimaryActionForwarder implements ActionListener {

	/**
	 * The panel is held for the listener's whole life and never replaced.
	 */
	private AsuiPopupPanel target;

	PrimaryActionForwarder(AsuiPopupPanel parent) {
		target = parent;
	}

	public final void actionPerformed(final ActionEvent ae) {
		target.handleAction(ae);
	}
}
