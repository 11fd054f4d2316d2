/*
 * Forwards the OK button's action event to MessageDialog.handleOkAction for the dialog it was
 * built with.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MessageDialogOkListener
implements ActionListener {
	private MessageDialog dialog;

	MessageDialogOkListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		MessageDialog.handleOkAction(this.dialog, e);
	}
}
