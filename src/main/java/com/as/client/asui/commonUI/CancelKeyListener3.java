/*
 * Runs for the Ctrl+W shortcut of InformationDialog. It shows the same close confirmation as the
 * Cancel button and disposes the dialog only when askConfirmation returns 0.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelKeyListener3 implements ActionListener {
	private InformationDialog dialog;
	CancelKeyListener3(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		int v=MessageDialogs.askConfirmation(dialog,
				"Do you want to close this form",
				"Cancel");
		if(v == 0)
    	{
    	     dialog.dispose();
    	}
	}
}
