/*
 * Handles Ctrl+W in the three-field dialog: it asks for confirmation over the main frame and, only
 * on Yes, calls onClose before disposing the dialog, the reverse of the order used in closeDialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class ThreeTxtCancelKeyAction implements ActionListener {
	private final InfoSelectorThreeTxtDialog owner;

	ThreeTxtCancelKeyAction(InfoSelectorThreeTxtDialog jDialog1) {
		this.owner = jDialog1;
	}

	public final void actionPerformed(ActionEvent e) {

		int res = MessageDialogs.askConfirmation(owner.appContext.getMainFrame(), "Do you want to Close this form. ", "Cancel");

		if(res == JOptionPane.YES_OPTION)
		{
			owner.callback.onClose();
			owner.dispose();
		}
	}
}
