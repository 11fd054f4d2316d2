package com.as.client.asui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss to BarcodeListDialog.handleSecondFocusLost with its owning dialog.
 */
final class BarcodeListFocusLostHandlerB extends FocusAdapter {

	private BarcodeListDialog owner;
	
	BarcodeListFocusLostHandlerB(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void focusLost(FocusEvent p_event) {
		BarcodeListDialog.handleSecondFocusLost(owner, p_event);
	}

}
