/*
 * Handles SetStatusDialog's close button. It asks for confirmation over the main frame, and only
 * on YES disposes the dialog and then calls the callback's onDialogClosed; any other answer
 * changes nothing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class CloseAction implements ActionListener {

	private SetStatusDialog dialog;

	CloseAction(SetStatusDialog dialog) {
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
