/*
 * Routes each action event to GroupDialog.submit, the same path the Submit button and Ctrl+S use,
 * which calls controller.submit().
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener7 implements ActionListener {

	private GroupDialog dialog;

	SubmitActionListener7(GroupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		dialog.submit(evt);
	}
}
