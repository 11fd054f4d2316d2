package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the owning panel's doProcess method.
 */
final class AsdActionRelay100 implements ActionListener {
	private ForeignCurrencyPanel owner;

	AsdActionRelay100(ForeignCurrencyPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.voucherTypeFieldActionPerformed(e);
	}
}
