package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the owning panel's deleteRow.
 */
final class ForeignCurrencyDeleteRowForwarder implements ActionListener {
	private ForeignCurrencyPanel owner;

	ForeignCurrencyDeleteRowForwarder(ForeignCurrencyPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The event is passed on unchanged to the panel's deleteRow.
		owner.deleteRow(e);
	}
}
