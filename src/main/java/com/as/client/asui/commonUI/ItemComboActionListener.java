package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Changes of the item combo box become onItemComboChanged, with no event details.
 */
final class ItemComboActionListener implements ActionListener {

	private SelectorDialog4 owner;

	ItemComboActionListener(SelectorDialog4 o) {
		owner = o;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		// owner.listener is read on every event, so replacing it later takes effect; a null
		// listener throws.
		owner.listener.onItemComboChanged();
	}
}
