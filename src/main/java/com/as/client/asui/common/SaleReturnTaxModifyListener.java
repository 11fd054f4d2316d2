/*
 * On action, reads the entry table's current row data and opens the shared
 * PurchaseReturnModifierUI with the sale-return key saleRet_modifyTax-2.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import com.as.client.asui.commonUI.PurchaseReturnModifierUI;

@SuppressWarnings("serial")
final class SaleReturnTaxModifyListener implements ActionListener {
	private EntryTable source;
	
	SaleReturnTaxModifyListener(SaleReturnTopComponent cont, EntryTable source) {
		this.source = source;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		final Vector v = source.getRowData();
		PurchaseReturnModifierUI modifier = PurchaseReturnModifierUI.getInstance();
		// The rows are handed over before open, so the modifier holds the latest table data when
		// it opens.
		modifier.setRows(v);
		modifier.open("saleRet_modifyTax-2");
	}
}
