/*
 * Routes focus-gained and focus-lost events to the AsuiPopupPanel's handleFocusGained and
 * handleFocusLost, so one listener carries both halves of that focus handling.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PrimaryFocusForwarder extends FocusAdapter {

	private AsuiPopupPanel target;

	PrimaryFocusForwarder(AsuiPopupPanel parent) {
		target = parent;
	}

	public final void focusGained(final FocusEvent fe) {
		target.handleFocusGained(fe);
	}

	public final void focusLost(final FocusEvent fe) {
		target.handleFocusLost(fe);
	}
}
