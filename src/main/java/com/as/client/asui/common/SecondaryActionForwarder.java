/*
 * Holds the AsuiPopupPanel it was built with and calls back into that panel for every action event
 * it receives, adding no logic of its own.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Forwards action events to the panel's handleSecondaryAction method
final class SecondaryActionForwarder implements ActionListener {

	private AsuiPopupPanel target;

	SecondaryActionForwarder(AsuiPopupPanel parent) {
		target = parent;
	}

	public final void actionPerformed(final ActionEvent ae) {
		target.handleSecondaryAction(ae);
	}
}
