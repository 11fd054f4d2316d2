/*
 * Forwards each item event, unchanged, to the owner's receivingNotApplicableBoxItemStateChanged so
 * SalePurchaseOtherDetails reacts to the state change.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemForwarder implements ItemListener {
	private SalePurchaseOtherDetails owner;
	
	ItemForwarder(SalePurchaseOtherDetails owner) {
		this.owner = owner;
	}
	
	public final void itemStateChanged(final ItemEvent e) {
		owner.receivingNotApplicableBoxItemStateChanged(e);
	}
}
