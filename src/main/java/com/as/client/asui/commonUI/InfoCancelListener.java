/*
 * Click listener for InfoDialog's Cancel button. It asks the same confirmation as Ctrl+W, and only
 * on a result of 0 does it dispose the dialog before calling the handler's onClose.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

final class InfoCancelListener 
	implements ActionListener {

	private InfoDialog dialog;

	InfoCancelListener( InfoDialog dialog) {
		this.dialog = dialog;
	}
	@Override 
	public final void actionPerformed(ActionEvent e) {
		int selectedOption = MessageDialogs.askConfirmation(dialog.context.getMainFrame(), "Do you want to Close this form. ", "Cancel");

		if(selectedOption == 0) {
			dialog.dispose();
			dialog.callback.onClose();
		}
	}
}
