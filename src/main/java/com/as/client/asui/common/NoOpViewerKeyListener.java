/*
 * Ignores typed keys for an InputFieldPanel; pressed and released keys also do nothing, through
 * KeyAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class NoOpViewerKeyListener extends KeyAdapter {

	private InputFieldPanel target;

	NoOpViewerKeyListener(InputFieldPanel dialog) {
		target = dialog;
	}

	public final void keyTyped(final KeyEvent ke) {

	}

}
