/*
 * Passes action events on to BarcodeListDialog.handleClear, along with the dialog instance
 * supplied to the constructor.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BarcodeListClearHandler implements ActionListener {

	private BarcodeListDialog owner;
	
	BarcodeListClearHandler(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent p_event) {
		BarcodeListDialog.handleClear(owner, p_event);
	}

}
