/*
 * Forwards the window-closing event to MessageDialog.handleWindowClosing, so closing the window
 * disposes the dialog.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MessageDialogWindowListener
extends WindowAdapter {
	private MessageDialog dialog;

	MessageDialogWindowListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void windowClosing(WindowEvent e) {
		MessageDialog.handleWindowClosing(this.dialog, e);
	}
}
