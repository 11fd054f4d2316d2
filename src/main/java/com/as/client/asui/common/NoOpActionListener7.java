package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A listener that does nothing on action.
 */
final class NoOpActionListener7 implements ActionListener {
	
	/**
	 * The explorer argument is accepted but not kept.
	 */
	NoOpActionListener7(final MainExplorerTopComponent mainEarth) {

	}

	@Override
	public final void actionPerformed(final ActionEvent e) {

	}
}
