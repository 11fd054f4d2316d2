/*
 * Cancel action for a GroupDialog that asks for confirmation and, only when askConfirmation
 * returns 0, disposes the dialog and then tells its controller the dialog closed.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

final class CancelActionListener6 implements ActionListener {

	private GroupDialog dialog;

	CancelActionListener6(GroupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		int optionSelected;

		if (((optionSelected = MessageDialogs.askConfirmation(dialog,
				"Do You want to close this Form ", "Cancel")) == 0)) {

			dialog.dispose();
			dialog.controller.dialogClosed();

		}

	}
}
