package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CardPaymentAmountForwarder implements ActionListener {

	/**
	 * The dialog whose amount field fires this when Enter is pressed; set once at construction.
	 */
	private CardPaymentDialog owner;

	CardPaymentAmountForwarder(CardPaymentDialog dialog) {
		this.owner = dialog;
	}

	/**
	 * Forwards the event unchanged to the dialog's onAmountEntered handler; holds no state of its own.
	 */
	public final void actionPerformed(ActionEvent evt) {
		owner.onAmountEntered(evt);
	}
}
