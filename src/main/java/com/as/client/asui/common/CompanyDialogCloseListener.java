package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * <code>WindowListener</code> to reset the <code>CompanyDialog</code> inside
 * the <code>DialogFrame</code>.
 */
final class CompanyDialogCloseListener extends WindowAdapter {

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
	CompanyDialogCloseListener(DialogFrame owner) {
		this.owner = owner;
	}

	/**
	 * Makes the CompanyDialog null in associated <code>DialogFrame</code>.
	 */
	@Override
	public final void windowClosed(WindowEvent e) {
		// After this, getCompanyDialog(false) returns null until the dialog is requested again
		// with true.
		owner.companyDialog = null;
	}
}
