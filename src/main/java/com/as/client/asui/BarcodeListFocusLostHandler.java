/*
 * Calls BarcodeListDialog.handleFocusLost with its dialog whenever the watched component loses
 * focus; gaining focus does nothing.
 */
package com.as.client.asui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BarcodeListFocusLostHandler extends FocusAdapter {

	private BarcodeListDialog owner;
	
	BarcodeListFocusLostHandler(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void focusLost(FocusEvent p_event) {
		BarcodeListDialog.handleFocusLost(owner, p_event);
	}

}
