package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFrame.resetPasswordDialog so getResetPasswordDialog(true) builds a new dialog.
 */
final class ResetPasswordCloseListener extends WindowAdapter {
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
	ResetPasswordCloseListener(DialogFrame owner) {
		this.owner = owner;
	}

	/**
	 * Makes the ResetPasswordDialog null in associated <code>DialogFrame</code>.
	 */
	@Override
	public final void windowClosed(WindowEvent e) {
		owner.resetPasswordDialog = null;
	}
}
