/*
 * Receives focus events for a MasterFrame dialog and ignores both focus gained and focus lost
 * events.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DialogFocusListener extends FocusAdapter {

	DialogFocusListener(MasterFrame dialog) {
		this.owner = dialog;
	}

	public final void focusGained(FocusEvent event) {
	}

	public final void focusLost(FocusEvent event) {
	}

	private MasterFrame owner;
}
