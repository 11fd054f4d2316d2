/*
 * Forwards action events to BarcodeListDialog.handleClose for the dialog given at construction; it
 * does no work of its own.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BarcodeListCloseHandler implements ActionListener {

	private BarcodeListDialog owner;
	
	BarcodeListCloseHandler(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent p_event) {
		BarcodeListDialog.handleClose(owner, p_event);
	}

}
