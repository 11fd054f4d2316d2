package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFrame.registrationDialog on windowClosed so getRegistrationDialog(true) builds a
 * new one.
 */
final class RegistrationCloseListener extends WindowAdapter {
	/**
	 * instance of <code>DialogFrame</code>.
	 */
	private DialogFrame owner;

	/**
	 * Constructor registers the owner for which this object is listening.
	 * 
	 * @param owner  <code>DialogFrame</code> whose reference is reset.
	 */
	RegistrationCloseListener(DialogFrame owner) {
		this.owner = owner;
	}

	/**
	 * Makes the RegistrationDialog null in associated <code>DialogFrame</code>.
	 */
	@Override
	public final void windowClosed(WindowEvent e) {
		owner.registrationDialog = null;
	}
}
