package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListener400 implements ActionListener {

	private CardPaymentDialog owner;

	ForwardActionListener400(CardPaymentDialog dialog) {
		this.owner = dialog;
	}

	/**
	 * Same 400 handler as the focus-forwarding listener, but leaves focus where it is.
	 */
	public final void actionPerformed(ActionEvent evt) {
		owner.handleAction400(evt);
	}
}
