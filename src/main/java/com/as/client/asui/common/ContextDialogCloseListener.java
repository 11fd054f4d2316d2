package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFrame.contextDialog on windowClosed so the next getContextDialog call builds a new
 * dialog.
 */
final class ContextDialogCloseListener extends WindowAdapter{
	
	/**
	 * instance of <code>DialogFrame</code>.
	 */
	private DialogFrame owner;

	/**
	 * Constructor registers the owner for which this object is listening.
	 * 
	 * @param owner <code>DialogFrame</code> whose reference is reset.
	 */
	ContextDialogCloseListener(DialogFrame owner) {
		this.owner = owner;
	}

	/**
	 * Makes the ContextDialog null in associated <code>DialogFrame</code>.
	 */
	@Override
	public final void windowClosed(WindowEvent e) {
		owner.contextDialog = null;
	}
}
