/*
 * Routes action events to BarcodeListDialog.handleSearch, supplying the dialog it was built with
 * and the event.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BarcodeListSearchHandler implements ActionListener {

	private BarcodeListDialog owner;
	
	BarcodeListSearchHandler(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent p_event) {
		BarcodeListDialog.handleSearch(owner,p_event);
	}

}
