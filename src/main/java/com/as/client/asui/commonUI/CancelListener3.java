/*
 * Connects the Cancel button to SelectorDialog.confirmCancel, which asks before closing.
 */
package com.as.client.asui.commonUI;

final class CancelListener3 implements java.awt.event.ActionListener {
	private SelectorDialog dialog;
	CancelListener3(SelectorDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.confirmCancel();
	}
}
