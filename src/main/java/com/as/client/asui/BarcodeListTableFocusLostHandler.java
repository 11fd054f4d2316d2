/*
 * Passes each focus loss, with the dialog given at construction, to
 * BarcodeListDialog.handleTableFocusLost, which closes any open cell editor.
 */
package com.as.client.asui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss to BarcodeListDialog.handleTableFocusLost with its owning dialog.
 */
final class BarcodeListTableFocusLostHandler extends FocusAdapter {

	private BarcodeListDialog owner;
	
	BarcodeListTableFocusLostHandler(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void focusLost(FocusEvent p_event) {
		BarcodeListDialog.handleTableFocusLost(owner, p_event);
	}

}
