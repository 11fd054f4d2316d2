/*
 * Bound to Ctrl+S in InfoDialog. It moves focus to the Submit button, then calls the handler's
 * onSubmit; the dialog itself stays open.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InfoSubmitKeyListener implements ActionListener {
	
	private InfoDialog dialog;

	InfoSubmitKeyListener( InfoDialog dialog) {
		this.dialog = dialog;
	}
	
	public final void actionPerformed(ActionEvent e) {
		dialog.submitButton.requestFocus();
		dialog.callback.onSubmit();
    }
}
