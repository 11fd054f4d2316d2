/*
 * Routes focus-gained and focus-lost events to the InputFieldPanel's handleSecondFocusGained and
 * handleSecondFocusLost, so one listener carries both halves of that focus handling.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ViewerFocusForwarderTwo extends FocusAdapter {

	private InputFieldPanel target;

	ViewerFocusForwarderTwo(InputFieldPanel dialog) {
		target = dialog;
	}

	public final void focusGained(final FocusEvent fe) {
		target.handleSecondFocusGained(fe);
	}

	public final void focusLost(final FocusEvent fe) {
		target.handleSecondFocusLost(fe);
	}
}
