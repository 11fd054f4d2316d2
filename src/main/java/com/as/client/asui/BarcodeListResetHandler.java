/*
 * Forwards action events to BarcodeListDialog.handleReset, passing the dialog captured in the
 * constructor and the event.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BarcodeListResetHandler implements ActionListener {

	private BarcodeListDialog owner;
	
	BarcodeListResetHandler(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent p_event) {
		BarcodeListDialog.handleReset(owner, p_event);
	}

}
