/*
 * Ctrl+S handler for SetStatusDialog. It asks for focus on the submit button, then calls onSubmit
 * exactly as a click does.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitKeyAction4 implements ActionListener {

	private SetStatusDialog dialog;

	SubmitKeyAction4(SetStatusDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(final ActionEvent e) {
		this.dialog.submitButton.requestFocus();
		this.dialog.callback.onSubmit();
	}
}
