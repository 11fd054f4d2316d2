/*
 * Passes every item state change, selection and deselection alike, to the owner's
 * m_merge_itemStateChanged.
 */
package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class OwnerItemHandler implements ItemListener {
	private SalesFormPanel owner;

	OwnerItemHandler(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(ItemEvent e) {
		this.owner.m_merge_itemStateChanged(e);
	}
}
