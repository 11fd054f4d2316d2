package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListener700 implements ActionListener {

	private CardPaymentDialog owner;

	ForwardActionListener700(CardPaymentDialog dialog) {
		this.owner = dialog;
	}

	/**
	 * Forwards the event unchanged to the dialog's 700 handler; holds no state of its own.
	 */
	public final void actionPerformed(ActionEvent evt) {
		owner.handleAction700(evt);
	}
}
