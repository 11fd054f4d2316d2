/*
 * Passes a submit-button click to the callback's onSubmit, leaving the dialog open and focus
 * unchanged.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener {

	private ChangeNameDialog dialog;

	SubmitActionListener(ChangeNameDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent evt) {
		dialog.callback.onSubmit();
	}
}
