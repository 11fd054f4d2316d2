package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CardPaymentSubmitForwarder implements ActionListener {

	/**
	 * Used for Submit button clicks; the Ctrl+S shortcut goes through a different listener.
	 */
	private CardPaymentDialog owner;

	CardPaymentSubmitForwarder(CardPaymentDialog dialog) {
		this.owner = dialog;
	}

	/**
	 * Same onSubmit handler as the focus-forwarding listener, but leaves focus where it is.
	 */
	public final void actionPerformed(ActionEvent evt) {
		owner.onSubmit(evt);
	}
}
