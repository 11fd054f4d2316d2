/*
 * On action, reads the entry table's current row data, hands it to the shared ChequeListDialog and
 * opens that dialog with key saleRet_modifyReason.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import com.as.client.asui.commonUI.ChequeListDialog;

@SuppressWarnings("serial")
final class SaleReturnReasonModifyListener implements ActionListener {
	private EntryTable source;
	
	SaleReturnReasonModifyListener(SaleReturnTopComponent cont, EntryTable source) {
		this.source = source;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {		
		// The rows are read at click time, so edits made since the listener was created are
		// included.
		Vector v = source.getRowData();
		ChequeListDialog dialog = ChequeListDialog.getInstance();
		dialog.setRows(v);
		dialog.open("saleRet_modifyReason");
	}
}
