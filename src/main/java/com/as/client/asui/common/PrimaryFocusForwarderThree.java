/*
 * Routes focus-gained and focus-lost events to the AsuiPopupPanel's handleThirdFocusGained and
 * handleThirdFocusLost, so one listener carries both halves of that focus handling.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PrimaryFocusForwarderThree extends FocusAdapter {

	private AsuiPopupPanel target;

	PrimaryFocusForwarderThree(AsuiPopupPanel parent) {
		target = parent;
	}

	public final void focusGained(final FocusEvent fe) {
		target.handleThirdFocusGained(fe);
	}

	public final void focusLost(final FocusEvent fe) {
		target.handleThirdFocusLost(fe);
	}
}
