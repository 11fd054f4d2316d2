/*
 * Opens the virtual keyboard through the static ClockSync call each time the keyboard button it is
 * attached to fires.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.common.utils.ClockSync;

final class KeyboardListener implements ActionListener {

	private RightClickOptionsPanel outer;

	KeyboardListener(final RightClickOptionsPanel m) {
		super();
		this.outer = m;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		ClockSync.showVirtualKeyboard();
	}

}
