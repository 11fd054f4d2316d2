/*
 * Bound to Ctrl+W on InfoDialog's Cancel button. It asks for confirmation over the main frame, and
 * only when the result is 0 does it dispose the dialog and then call the handler's onClose.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

final class InfoCancelKeyListener implements ActionListener {

	private InfoDialog dialog;

	InfoCancelKeyListener( InfoDialog dialog)
	{
		super();
		this.dialog = dialog;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {

		int selectedOption = MessageDialogs.askConfirmation(dialog.context.getMainFrame(), 
				"Do you want to Close this form. ", "Cancel");
		if(selectedOption == 0) {
			dialog.dispose();
			dialog.callback.onClose();
		}
	}
}
