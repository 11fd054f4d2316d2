package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Choices in the type/style selector become onTypeSelected, with no event details.
 */
final class TypeSelectorListener implements ActionListener {

	private SelectorDialog4 owner;

	TypeSelectorListener(SelectorDialog4 o) {
		owner = o;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		// owner.listener is read on every event, so a listener replaced later still receives the
		// choices.
		owner.listener.onTypeSelected();
	}
}
