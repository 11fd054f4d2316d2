package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFrame.sessionTerminationDialog on windowClosed so the next request builds a new
 * dialog.
 */
final class SessionTerminationCloseListener extends WindowAdapter {
	/**
	 * instance of <code>DialogFrame</code>.
	 */
	private DialogFrame owner;

	/**
	 * Constructor registers the owner for which this object is listening.
	 * 
	 * @param owner  <code>DialogFrame</code> whose reference is reset.
	 */
	SessionTerminationCloseListener(DialogFrame owner) {
		this.owner = owner;
	}

	/**
	 * Makes the SessionTerminationDialog null in associated <code>DialogFrame</code>.
	 */
	@Override
	public final void windowClosed(WindowEvent e) {
		owner.sessionTerminationDialog = null;
	}
}
