/*
 * Routes focus-gained and focus-lost events to the InputFieldPanel's handleFirstFocusGained and
 * handleFirstFocusLost, so one listener carries both halves of that focus handling.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ViewerFocusForwarder extends FocusAdapter {

	private InputFieldPanel target;

	ViewerFocusForwarder(InputFieldPanel dialog) {
		target = dialog;
	}

	public final void focusGained(final FocusEvent fe) {
		target.handleFirstFocusGained(fe);
	}

	public final void focusLost(final FocusEvent fe) {
		target.handleFirstFocusLost(fe);
	}
}
