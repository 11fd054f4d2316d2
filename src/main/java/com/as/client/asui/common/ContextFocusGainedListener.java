/*
 * Passes each focus-gained event to the GeneralPanel's handleFocusGained. Focus-lost events fall
 * to FocusAdapter's empty default and do nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ContextFocusGainedListener extends FocusAdapter {

	private GeneralPanel target;

	ContextFocusGainedListener(GeneralPanel parent) {
		target = parent;
	}

	public final void focusGained(final FocusEvent fe) {
		target.handleFocusGained(fe);
	}
}
