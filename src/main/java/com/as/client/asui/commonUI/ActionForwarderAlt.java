/*
 * Forwards each action event, unchanged, to the owner's grNotApplicableBoxActionPerformed so
 * SalePurchaseOtherDetails handles it.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarderAlt implements ActionListener {
	private SalePurchaseOtherDetails owner;
	ActionForwarderAlt(SalePurchaseOtherDetails owner) {
		this.owner = owner;
	}
	
	public final void actionPerformed(final ActionEvent e) {
		owner.grNotApplicableBoxActionPerformed(e);
	}
}
