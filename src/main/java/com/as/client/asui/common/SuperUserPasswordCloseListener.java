package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears the field so the next request builds the dialog with the messageOnly value it is given.
 */
final class SuperUserPasswordCloseListener extends WindowAdapter {
	/**
	 * instance of <code>DialogFrame</code>.
	 */
	private DialogFrame owner;

	/**
	 * Constructor registers the owner for which this object is listening.
	 * 
	 * @param owner  <code>DialogFrame</code> whose reference is reset.
	 */
	SuperUserPasswordCloseListener(DialogFrame owner) {
		this.owner = owner;
	}

	/**
	 * Makes the SuperUserPasswordDialog null in associated <code>DialogFrame</code>.
	 */
	@Override
	public final void windowClosed(WindowEvent e) {
		owner.superUserPasswordDialog = null;
	}
}
