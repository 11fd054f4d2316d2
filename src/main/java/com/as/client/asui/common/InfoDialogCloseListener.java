package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * <code>WindowListener</code> to reset the <code>InfoDialog</code> inside the
 * <code>DialogFrame</code>.
 */
final class InfoDialogCloseListener extends WindowAdapter {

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
	InfoDialogCloseListener(DialogFrame owner) {
		this.owner = owner;
	}

	/**
	 * Makes the InfoDialog null in associated <code>DialogFrame</code>.
	 */
	@Override
	public final void windowClosed(WindowEvent e) {
		// Clearing the field lets the next createInfoDialog call build a new dialog with the
		// handler it is given.
		owner.infoDialog = null;
	}
}
