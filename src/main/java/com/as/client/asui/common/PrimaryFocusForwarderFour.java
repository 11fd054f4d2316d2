/*
 * Routes focus-gained and focus-lost events to the AsuiPopupPanel's handleFourthFocusGained and
 * handleFourthFocusLost, so one listener carries both halves of that focus handling.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PrimaryFocusForwarderFour extends FocusAdapter {

	private AsuiPopupPanel target;

	PrimaryFocusForwarderFour(AsuiPopupPanel parent) {
		target = parent;
	}

	public final void focusGained(final FocusEvent fe) {
		target.handleFourthFocusGained(fe);
	}

	public final void focusLost(final FocusEvent fe) {
		target.handleFourthFocusLost(fe);
	}
}
