/*
 * Asks for focus on the dialog's primaryField and then calls BarcodeListDialog.handleConfirm; the
 * focus change itself arrives later through the AWT event queue.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BarcodeListFocusJobActionListener implements ActionListener {

	private BarcodeListDialog owner;
	
	BarcodeListFocusJobActionListener(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent p_event) {
		owner.primaryField.requestFocus();
		BarcodeListDialog.handleConfirm(owner, p_event);
	}

}
