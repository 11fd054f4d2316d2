package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Choices in the item selector become onItemSelected, with no event details.
 */
final class ItemSelectorListener implements ActionListener {

	private SelectorDialog4 owner;

	ItemSelectorListener(SelectorDialog4 o) {
		owner = o;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		// The listener is looked up on each event, so a later replacement applies immediately.
		owner.listener.onItemSelected();
	}
}
