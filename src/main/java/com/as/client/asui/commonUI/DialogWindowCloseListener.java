/*
 * Handles the dialog's title-bar close by disposing it and notifying the callback, with no
 * confirmation prompt.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowCloseListener extends WindowAdapter {

	private ChangeNameDialog dialog;

	DialogWindowCloseListener(ChangeNameDialog dialog) {
		this.dialog = dialog;
	}

	public final void windowClosing(WindowEvent evt) {
		dialog.dispose();
		dialog.callback.onDialogClosed();
	}
}
