package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CardPaymentCloseForwarder implements ActionListener {

	/**
	 * Shared by the Close button and the Ctrl+W shortcut, so both ask before closing.
	 */
	private CardPaymentDialog owner;

	CardPaymentCloseForwarder(CardPaymentDialog dialog) {
		this.owner = dialog;
	}

	/**
	 * Forwards the event unchanged to the dialog's onClose handler; holds no state of its own.
	 */
	public final void actionPerformed(ActionEvent evt) {
		owner.onClose(evt);
	}
}
