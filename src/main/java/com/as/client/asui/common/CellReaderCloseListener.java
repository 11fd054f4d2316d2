package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * <code>WindowListener</code> to reset the <code>CellReader</code> inside the
 * <code>DialogFrame</code>.
 */
final class CellReaderCloseListener extends WindowAdapter {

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
	CellReaderCloseListener(DialogFrame owner) {
		this.owner = owner;
	}

	/**
	 * Makes the CellReader null in associated <code>DialogFrame</code>.
	 */
	@Override
	public final void windowClosed(WindowEvent e) {
		// After this, getCellReader(false) returns null until it is requested again with true.
		owner.cellReader = null;
	}
}
