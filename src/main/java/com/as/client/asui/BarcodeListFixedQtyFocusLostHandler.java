/*
 * Sends the focus loss it receives, together with the dialog given at construction, to
 * BarcodeListDialog.handleFixedQtyFocusLost, which refreshes the quantity field's enabled state.
 */
package com.as.client.asui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss to BarcodeListDialog.handleFixedQtyFocusLost with its owning dialog.
 */
final class BarcodeListFixedQtyFocusLostHandler extends FocusAdapter {

	private BarcodeListDialog owner;
	
	BarcodeListFixedQtyFocusLostHandler(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void focusLost(FocusEvent p_event) {
		BarcodeListDialog.handleFixedQtyFocusLost(owner, p_event);
	}

}
