/*
 * Save handler for OrderTranDialog: maps the selected row back to its LineItem or Charge, wraps it
 * in a Vector (or leaves the Vector empty) and sends it with action SET_ORDER_TRAN_ID, then hides
 * the dialog.
 */
package com.as.client.asui.commonUI;

import java.util.Vector;

import com.as.common.Charge;
import com.as.common.messages.TranMessage;

final class OrderTranSaveListener implements java.awt.event.ActionListener {
	private OrderTranDialog owner;

	OrderTranSaveListener(OrderTranDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {

		String key = owner.transactionList.getSelectedKey();
		int index = owner.transactionList.getSelectedPosition();

		// orderTranService is tested first, so the TranService path runs only when it is null.
		if (owner.orderTranService != null) {

			com.as.common.LineItem ord_tran = null;

			if (key != null && !key.isEmpty()) {
				if (!key.equals("N/A")) {
					// The selected position doubles as the index into transactions, which holds
					// because the loaders add rows in list order.
					ord_tran = (com.as.common.LineItem) owner.transactions.get(index);
				} else {
					ord_tran = null;
				}
			}

			// With no selection or with N/A chosen, the Vector is empty and the service still
			// receives the action with no items.
			Vector trans = new Vector();
			if (ord_tran != null) {
				trans.add(ord_tran);
			}

			owner.orderTranService.processLineItems(trans, null, "SET_ORDER_TRAN_ID");

		} else if (owner.tranService != null) {

			Charge ord_tran = null;

			if (key != null && !key.isEmpty()) {
				if (!key.equals("N/A")) {
					ord_tran = (Charge) owner.transactions.get(index);
				} else {
					ord_tran = null;
				}
			}

			Vector trans = new Vector();
			if (ord_tran != null) {
				trans.add(ord_tran);
			}

			TranMessage message = new TranMessage();
			message.setItems(trans);
			message.setAction(("SET_ORDER_TRAN_ID"));

			owner.tranService.send(message);

		}

		owner.setVisible(false);

	}

}
