/*
 * Handles a click on Cancel in the table dialog: it asks for confirmation and, on Yes, disposes
 * the dialog first and then calls onClose, the same order as that dialog's window close handler.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class TwoTableCancelListener implements ActionListener {
	private final InfoSelectorTwoTableDialog owner;

	TwoTableCancelListener(InfoSelectorTwoTableDialog jDialog1) {
		this.owner = jDialog1;
	}

	public final void actionPerformed(ActionEvent e) {
		int res = MessageDialogs.askConfirmation(owner.appContext.getMainFrame(), "Do you want to Close this form. ", "Cancel");

		if(res == JOptionPane.YES_OPTION)
		{
			owner.dispose();
			owner.callback.onClose();
		}
	}
}
