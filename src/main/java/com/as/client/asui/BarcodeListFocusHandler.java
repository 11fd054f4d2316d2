/*
 * Handles both focus directions for one component: gaining focus calls
 * BarcodeListDialog.handleFocusGained and losing it calls handleFocusLostAfterGain, each with the
 * stored dialog and the event.
 */
package com.as.client.asui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BarcodeListFocusHandler extends FocusAdapter {

	private BarcodeListDialog owner;
	
	BarcodeListFocusHandler(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void focusGained(FocusEvent p_event) {
		BarcodeListDialog.handleFocusGained(owner, p_event);
	}

	@Override
	public final void focusLost(FocusEvent p_event) {
		BarcodeListDialog.handleFocusLostAfterGain(owner, p_event);
	}

}
