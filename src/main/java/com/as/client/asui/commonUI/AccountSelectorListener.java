package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Choices in the account selector become onAccountSelected, with no event details.
 */
final class AccountSelectorListener implements ActionListener {

	private SelectorDialog4 owner;

	AccountSelectorListener(SelectorDialog4 o) {
		owner = o;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		// The listener field is read on every event, so a null listener throws
		// NullPointerException.
		owner.listener.onAccountSelected();
	}
}
