/*
 * Ctrl+S handler for the table dialog; it requests focus on the Submit button and then calls
 * onSubmit, so the only difference from a click on Submit is the focus request.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TwoTableSubmitKeyAction implements ActionListener {
	private final InfoSelectorTwoTableDialog owner;

	TwoTableSubmitKeyAction(InfoSelectorTwoTableDialog jDialog1) {
		this.owner = jDialog1;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.submitButton.requestFocus();
		  owner.callback.onSubmit();
	}
}
