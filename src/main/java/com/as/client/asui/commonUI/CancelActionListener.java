/*
 * Asks for confirmation, then closes the rename dialog when its cancel button fires, using the
 * dialog's owner frame and callback.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class CancelActionListener implements ActionListener {

	private ChangeNameDialog dialog;

	CancelActionListener(ChangeNameDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent evt) {
		int yes = MessageDialogs.askConfirmation(dialog.owner.getMainFrame(),
				"Do you want to close this dialog", "Cancel");
		// Any answer other than yes leaves the dialog open and the callback uncalled.
		if (yes == JOptionPane.YES_OPTION) {
			dialog.dispose();
			dialog.callback.onDialogClosed();
		}
	}
}
