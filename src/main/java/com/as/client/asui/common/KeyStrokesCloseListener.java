package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFrame.keyStrokesDialog on windowClosed so the next request builds a new dialog.
 */
final class KeyStrokesCloseListener  extends WindowAdapter {
	/**
	 * instance of <code>DialogFrame</code>.
	 */
	private DialogFrame owner;

	/**
	 * Constructor registers the owner for which this object is listening.
	 * 
	 * @param owner  <code>DialogFrame</code> whose reference is reset.
	 */
	KeyStrokesCloseListener(DialogFrame owner) {
		this.owner = owner;
	}

	/**
	 * Makes the KeyStrokesDialog null in associated <code>DialogFrame</code>.
	 */
	@Override
	public final void windowClosed(WindowEvent e) {
		owner.keyStrokesDialog = null;
	}
}
