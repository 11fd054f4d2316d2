package com.as.client.asui.commonUI;

/**
 * Placeholder selection listener that does nothing when the selection changes.
 */
final class OrderTranNoopListener implements java.awt.event.ActionListener {
	private OrderTranDialog owner;

	OrderTranNoopListener(OrderTranDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
	}

}
