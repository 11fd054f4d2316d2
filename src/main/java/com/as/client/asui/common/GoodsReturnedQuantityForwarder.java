/*
 * Action listener that passes each event unchanged to the owning GoodsReturnedDialog's
 * quantityFieldActionPerformed, where the quantity handling lives.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("serial")
final class GoodsReturnedQuantityForwarder implements ActionListener {

	private GoodsReturnedDialog owner;

	GoodsReturnedQuantityForwarder(GoodsReturnedDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		owner.quantityFieldActionPerformed(ae);
	}
}
