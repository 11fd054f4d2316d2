/*
 * Handles the Cancel button in InformationDialog by asking the user to confirm closing the form,
 * and disposes the dialog if they agree.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener5 implements ActionListener {
	private InformationDialog dialog;
	
	CancelButtonListener5(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		int v=MessageDialogs.askConfirmation(dialog,
		"Do you want to close this form",
		"Cancel");
// The dialog is disposed only when askConfirmation returns 0. Any other result leaves the form
// open.
if(v == 0)
{
		   	dialog.dispose();
}
	}
}
