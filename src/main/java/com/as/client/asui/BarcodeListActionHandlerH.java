/*
 * Sends action events to BarcodeListDialog.handleConfirm with the owning dialog;
 * BarcodeListFocusJobActionListener calls the same handler after moving focus.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BarcodeListActionHandlerH implements ActionListener {
	private BarcodeListDialog owner;

	BarcodeListActionHandlerH(final BarcodeListDialog owner) {
        this.owner = owner;
    }
	
	@Override
	public void actionPerformed(final ActionEvent p_event) {
		BarcodeListDialog.handleConfirm(this.owner, p_event);
	}
}
