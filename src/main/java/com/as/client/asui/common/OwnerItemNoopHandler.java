/*
 * Ignores every item state change it receives; the panel given to the constructor is only stored.
 */
package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class OwnerItemNoopHandler implements ItemListener {
	private SalesFormPanel owner;

	OwnerItemNoopHandler(SalesFormPanel panel) {
		this.owner = panel;
	}

	public final void itemStateChanged(ItemEvent e) {
	}
}
