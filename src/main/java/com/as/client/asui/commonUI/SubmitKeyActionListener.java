/*
 * Handles Ctrl+S in the rename dialog: moves focus to the submit button, then calls the callback's
 * onSubmit without closing the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitKeyActionListener implements ActionListener {

	private ChangeNameDialog dialog;

	SubmitKeyActionListener(ChangeNameDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent evt) {
		dialog.submitButton.requestFocus();
		dialog.callback.onSubmit();
	}
}
