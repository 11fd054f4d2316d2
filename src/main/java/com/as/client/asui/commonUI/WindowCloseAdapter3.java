/*
 * Handles a title-bar close by disposing the dialog and notifying onDialogClosed, with no
 * confirmation, unlike the close button and Ctrl+W.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseAdapter3 extends WindowAdapter {

	private SetStatusDialog dialog;

	WindowCloseAdapter3(SetStatusDialog dialog) {
		this.dialog = dialog;
	}

	public final void windowClosing(final WindowEvent e) {
				this.dialog.dispose();
				this.dialog.callback.onDialogClosed();
	}
}
