/*
 * Hands each action event to BarcodeListDialog.handleSubmit together with the owning dialog; it
 * adds no logic of its own.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BarcodeListSubmitHandler implements ActionListener {
	private BarcodeListDialog owner;

	BarcodeListSubmitHandler(final BarcodeListDialog owner) {
        this.owner = owner;
    }
	
	@Override
	public void actionPerformed(final ActionEvent p_event) {
		BarcodeListDialog.handleSubmit(this.owner, p_event);
	}
}
