/*
 * Cancel button handler for OrderTranDialog: hides the dialog and sends nothing to either service,
 * so the current selection is dropped.
 */
package com.as.client.asui.commonUI;

final class OrderTranCancelListener implements java.awt.event.ActionListener {
	private OrderTranDialog owner;

	OrderTranCancelListener(OrderTranDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {

		owner.setVisible(false);
	}

}
