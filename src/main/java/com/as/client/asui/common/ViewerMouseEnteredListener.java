/*
 * Passes mouse-entered events to the InputFieldPanel's handleMouseEntered. Clicks, presses,
 * releases and exits use MouseAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ViewerMouseEnteredListener extends MouseAdapter {

	private InputFieldPanel target;

	ViewerMouseEnteredListener(InputFieldPanel dialog) {
		target = dialog;
	}

	public final void mouseEntered(final MouseEvent me) {
		target.handleMouseEntered(me);
	}
}
