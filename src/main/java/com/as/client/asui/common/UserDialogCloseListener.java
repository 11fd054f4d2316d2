package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFrame.userDialog on windowClosed so getUserDialog(true) can build a new
 * one.
 */
final class UserDialogCloseListener extends WindowAdapter {
	/**
	 * instance of <code>DialogFrame</code>.
	 */
	private DialogFrame owner;

	/**
	 * Constructor registers the owner for which this object is listening.
	 * 
	 * @param owner
	 *            <code>DialogFrame</code> whose reference is reset.
	 */
	UserDialogCloseListener(DialogFrame owner) {
		this.owner = owner;
	}

	/**
	 * Makes the UserDialog null in associated <code>DialogFrame</code>.
	 */
	@Override
	public final void windowClosed(WindowEvent e) {
		// This runs on windowClosed, which fires only after the dialog is disposed, so the next
		// getUserDialog(true) call builds a new dialog.
		owner.userDialog = null;
	}
}
