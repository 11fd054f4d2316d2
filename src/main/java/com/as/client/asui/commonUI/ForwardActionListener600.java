package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListener600 implements ActionListener {

	private CardPaymentDialog owner;

	ForwardActionListener600(CardPaymentDialog dialog) {
		this.owner = dialog;
	}

	/**
	 * Forwards the event unchanged to the dialog's 600 handler; holds no state of its own.
	 */
	public final void actionPerformed(ActionEvent evt) {
		owner.handleAction600(evt);
	}
}
