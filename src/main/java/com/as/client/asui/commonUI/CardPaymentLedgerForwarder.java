package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CardPaymentLedgerForwarder implements ActionListener {

	/**
	 * Registered as the ledger box's selection listener, so choosing a ledger moves focus to the
	 * card number.
	 */
	private CardPaymentDialog owner;

	CardPaymentLedgerForwarder(CardPaymentDialog dialog) {
		this.owner = dialog;
	}

	/**
	 * Forwards the event unchanged to the dialog's onLedgerChosen handler; holds no state of its own.
	 */
	public final void actionPerformed(ActionEvent evt) {
		owner.onLedgerChosen(evt);
	}
}
