/*
 * Submit button handler for the three-field dialog; it calls onSubmit and neither checks the
 * inputs nor closes the dialog itself.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThreeTxtSubmitListener implements ActionListener {
	private final InfoSelectorThreeTxtDialog owner;

	ThreeTxtSubmitListener(InfoSelectorThreeTxtDialog jDialog1) {
		this.owner = jDialog1;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.callback.onSubmit();
	}
}
