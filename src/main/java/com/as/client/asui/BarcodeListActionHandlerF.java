/*
 * Another forwarder to BarcodeListDialog.handleAction that behaves like BarcodeListActionHandler,
 * passing its stored dialog and the event unchanged.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BarcodeListActionHandlerF implements ActionListener {

	private BarcodeListDialog owner;
	
	BarcodeListActionHandlerF(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent p_event) {
		BarcodeListDialog.handleAction(owner, p_event);
	}

}
