/*
 * Forwards each item event, unchanged, to the owner's grNotApplicableBoxItemStateChanged so
 * SalePurchaseOtherDetails reacts to the state change.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemForwarderAlt implements ItemListener {
	private SalePurchaseOtherDetails owner;
	
	ItemForwarderAlt(SalePurchaseOtherDetails owner) {
		this.owner = owner;
	}
	
	public final void itemStateChanged(final ItemEvent e) {
		owner.grNotApplicableBoxItemStateChanged(e);
	}
}
