/*
 * On a key press whose character is a tab, sends focus to primaryField when checkBox is selected
 * and to secondaryField otherwise; other keys are ignored.
 */
package com.as.client.asui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class BarcodeListTabKeyHandler extends KeyAdapter {

	private BarcodeListDialog owner;
	
	BarcodeListTabKeyHandler(BarcodeListDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void keyPressed(KeyEvent p_event) {
		if (p_event.getKeyChar() == '\t') {
			if (owner.checkBox.isSelected()) {
				owner.primaryField.requestFocus();
			} else {
				owner.secondaryField.requestFocus();
			}
		}
	}

}
