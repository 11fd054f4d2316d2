/*
 * Ctrl+S handler for the three-field dialog; it calls onSubmit directly, the same call the Submit
 * button makes, and does not move focus.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThreeTxtSubmitKeyAction implements ActionListener {
	private final InfoSelectorThreeTxtDialog owner;

	ThreeTxtSubmitKeyAction(InfoSelectorThreeTxtDialog jDialog1) {
		this.owner = jDialog1;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.callback.onSubmit();
	}
}
