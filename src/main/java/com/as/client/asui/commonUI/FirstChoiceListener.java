/*
 * Calls the controller's onAccountSelected when the SelectionBox placed beside the Account label
 * fires a selection.
 */
package com.as.client.asui.commonUI;

final class FirstChoiceListener implements java.awt.event.ActionListener {
	private SelectorDialog dialog;
	FirstChoiceListener (SelectorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.controller.onAccountSelected();
	}
}
