/*
 * Routes each action event to BarcodeListDialog.handleAction together with the dialog given at
 * construction; it keeps no other state.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BarcodeListActionHandler implements ActionListener {

	private BarcodeListDialog owner;
	
	BarcodeListActionHandler(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent p_event) {
		BarcodeListDialog.handleAction(owner, p_event);
	}

}
