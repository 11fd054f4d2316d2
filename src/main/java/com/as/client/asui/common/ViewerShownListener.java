/*
 * Calls the InputFieldPanel's handleShown when the component becomes visible. Hidden, moved and
 * resized events use ComponentAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ViewerShownListener extends ComponentAdapter {

	private InputFieldPanel target;

	ViewerShownListener(InputFieldPanel dialog) {
		target = dialog;
	}

	public final void componentShown(final ComponentEvent ce) {
		target.handleShown(ce);
	}

}
