/*
 * Handles the submit button by calling the callback's onSubmit only; there is no validation or
 * disposal here, so the dialog stays open.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitAction implements ActionListener {

	private SetStatusDialog dialog;

	SubmitAction(SetStatusDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(final ActionEvent e) {
		this.dialog.callback.onSubmit();
	}
}
