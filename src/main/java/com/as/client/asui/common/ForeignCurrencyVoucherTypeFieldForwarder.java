package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the owning panel's voucherTypeFieldActionPerformed method.
 */
final class ForeignCurrencyVoucherTypeFieldForwarder implements ActionListener {
	private ForeignCurrencyPanel owner;

	ForeignCurrencyVoucherTypeFieldForwarder(ForeignCurrencyPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is passed on unchanged, so any filtering or state checks belong to the panel's
		// handler.
		owner.voucherTypeFieldActionPerformed(e);
	}
}
