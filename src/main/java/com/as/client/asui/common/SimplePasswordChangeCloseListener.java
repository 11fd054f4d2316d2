package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears only simplePasswordChangeDialog; the full password change dialog has its own listener.
 */
final class SimplePasswordChangeCloseListener extends WindowAdapter {
	/**
	 * instance of <code>DialogFrame</code>.
	 */
	private DialogFrame owner;

	/**
	 * Constructor registers the owner for which this object is listening.
	 * 
	 * @param owner <code>DialogFrame</code> whose reference is reset.
	 */
	SimplePasswordChangeCloseListener(DialogFrame owner) {
		this.owner = owner;
	}

	/**
	 * Makes the PasswordChangeDialog created without a password null in associated <code>DialogFrame</code>.
	 */
	@Override
	public final void windowClosed(WindowEvent e) {
		owner.simplePasswordChangeDialog = null;
	}
}
