/*
 * The handler returns at once, leaving both the barcode list dialog and the incoming event
 * untouched.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BarcodeListNoopActionListenerE implements ActionListener {

	private BarcodeListDialog owner;
	BarcodeListNoopActionListenerE(BarcodeListDialog owner){
		this.owner=owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent p_event) {
		// NOP
	}

}
