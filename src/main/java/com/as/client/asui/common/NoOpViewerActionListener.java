/*
 * Keeps an InputFieldPanel reference but ignores every action event, so registering it adds a
 * listener that does nothing.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpViewerActionListener implements ActionListener {

	private InputFieldPanel target;

	NoOpViewerActionListener(InputFieldPanel dialog) {
		target = dialog;
	}

	public final void actionPerformed(final ActionEvent ae) {

	}

}
