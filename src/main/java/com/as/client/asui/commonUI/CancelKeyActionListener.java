/*
 * Runs the same confirm-then-close sequence as the cancel button, but is bound to Ctrl+W on the
 * rename dialog's cancel button.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class CancelKeyActionListener implements ActionListener {

	private ChangeNameDialog dialog;

	CancelKeyActionListener(ChangeNameDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent evt) {
		int yes = MessageDialogs.askConfirmation(dialog.owner.getMainFrame(),
				"Do you want to close this dialog", "Cancel");
		if (yes == JOptionPane.YES_OPTION) {
			// Dispose runs before the callback, so onDialogClosed sees the window already gone.
			dialog.dispose();
			dialog.callback.onDialogClosed();
		}
	}
}
