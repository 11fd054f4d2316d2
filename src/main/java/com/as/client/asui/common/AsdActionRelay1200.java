package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the owning panel's handleAction1200.
 */
final class AsdActionRelay1200 implements ActionListener {
	private ForeignCurrencyPanel owner;

	AsdActionRelay1200(ForeignCurrencyPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.deleteRow(e);
	}
}
