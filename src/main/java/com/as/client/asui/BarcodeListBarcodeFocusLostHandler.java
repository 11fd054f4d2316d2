/*
 * When its component loses focus, calls BarcodeListDialog.handleFocusLostPrimary with the stored
 * dialog and the focus event; gaining focus does nothing.
 */
package com.as.client.asui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BarcodeListBarcodeFocusLostHandler extends FocusAdapter {

	private BarcodeListDialog owner;
	
	BarcodeListBarcodeFocusLostHandler(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void focusLost(FocusEvent p_event) {
		BarcodeListDialog.handleFocusLostPrimary(owner, p_event);
	}

}
