/*
 * Selects all text in whichever text field gains focus, then calls ClockSync.sync when AppContext
 * has clock syncing turned on.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

import com.as.common.utils.ClockSync;

final class FieldFocusListener2 extends FocusAdapter {
	FieldFocusListener2(LoginDialog dialog) {
	}

	@Override
	public final void focusGained(FocusEvent event) {
		((JTextField) event.getSource()).selectAll();
		if (AppContext.getInstance().isClockSyncEnabled()) {
			ClockSync.sync();
		}
	}
}
