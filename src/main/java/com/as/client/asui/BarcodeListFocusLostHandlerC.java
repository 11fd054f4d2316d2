package com.as.client.asui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss to BarcodeListDialog.handleThirdFocusLost with its owning dialog.
 */
final class BarcodeListFocusLostHandlerC extends FocusAdapter {

	private BarcodeListDialog owner;
	
	BarcodeListFocusLostHandlerC(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void focusLost(FocusEvent p_event) {
		BarcodeListDialog.handleThirdFocusLost(owner, p_event);
	}

}
