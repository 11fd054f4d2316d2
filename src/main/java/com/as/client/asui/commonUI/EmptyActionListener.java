/*
 * Ignores every action event; it stores a payment dialog reference but never reads it.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener implements ActionListener {

	@SuppressWarnings("unused")
	private CardPaymentDialog owner;

	EmptyActionListener(CardPaymentDialog dialog) {
		this.owner = dialog;
	}

	public final void actionPerformed(ActionEvent evt) {
	}
}
