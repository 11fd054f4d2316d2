/*
 * Bound to Ctrl+W in SetStatusDialog. It repeats the close button's logic: a confirmation prompt,
 * then, only on YES, dispose followed by onDialogClosed on the callback.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class CloseKeyAction3 implements ActionListener {
	private SetStatusDialog dialog;

	CloseKeyAction3(SetStatusDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(final ActionEvent e) {
		final int value = MessageDialogs.askConfirmation(this.dialog.context.getMainFrame(), "Do you want to Close this form. ", "Cancel");
                if (value == JOptionPane.YES_OPTION) {
                    this.dialog.dispose();
                    this.dialog.callback.onDialogClosed();
                }
	}
}
