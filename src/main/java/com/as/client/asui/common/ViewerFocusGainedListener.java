/*
 * Passes only focus-gained events to the InputFieldPanel's handleFocusGained. Focus-lost events
 * fall to FocusAdapter's empty default and do nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ViewerFocusGainedListener extends FocusAdapter {

	private InputFieldPanel target;

	ViewerFocusGainedListener(InputFieldPanel dialog) {
		target = dialog;
	}

	public final void focusGained(final FocusEvent fe) {
		target.handleFocusGained(fe);
	}
}
