package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFrame.passwordChangeDialog so a new dialog picks up the current login password.
 */
final class PasswordChangeCloseListener extends WindowAdapter {
	/**
	 * instance of <code>DialogFrame</code>.
	 */
	private DialogFrame owner;

	/**
	 * Constructor registers the owner for which this object is listening.
	 * 
	 * @param owner <code>DialogFrame</code> whose reference is reset.
	 */
	PasswordChangeCloseListener(DialogFrame owner) {
		this.owner = owner;
	}

	/**
	 * Makes the PasswordChangeDialog null in associated <code>DialogFrame</code>.
	 */
	@Override
	public final void windowClosed(WindowEvent e) {
		owner.passwordChangeDialog = null;
	}
}
