/*
 * Passes focus-lost events to the InputFieldPanel's handleFourthFocusLost. Focus-gained is
 * overridden to do nothing, so gaining focus triggers no panel code.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ViewerFocusLostListener extends FocusAdapter {

	private InputFieldPanel target;

	ViewerFocusLostListener(InputFieldPanel dialog) {
		target = dialog;
	}

	public final void focusGained(final FocusEvent fe) {
	}

	public final void focusLost(final FocusEvent fe) {
		target.handleFourthFocusLost(fe);
	}
}
