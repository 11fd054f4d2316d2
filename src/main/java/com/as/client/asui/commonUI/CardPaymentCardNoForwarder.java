package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CardPaymentCardNoForwarder implements ActionListener {

	/**
	 * Fired by Enter in the card number field; the dialog then moves focus on.
	 */
	private CardPaymentDialog owner;

	CardPaymentCardNoForwarder(CardPaymentDialog dialog) {
		this.owner = dialog;
	}

	/**
	 * Forwards the event unchanged to the dialog's onCardNoEntered handler; holds no state of its own.
	 */
	public final void actionPerformed(ActionEvent evt) {
		owner.onCardNoEntered(evt);
	}
}
