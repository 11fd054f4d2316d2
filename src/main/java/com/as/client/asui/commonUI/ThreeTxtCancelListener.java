/*
 * Handles a click on Cancel in the three-field dialog with the same Yes or No prompt and the same
 * order as Ctrl+W, calling onClose first and then disposing; any other answer leaves the form
 * open.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class ThreeTxtCancelListener implements ActionListener {
	private final InfoSelectorThreeTxtDialog owner;

	ThreeTxtCancelListener(InfoSelectorThreeTxtDialog jDialog1) {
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
