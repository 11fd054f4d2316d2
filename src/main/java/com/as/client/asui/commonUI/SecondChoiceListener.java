/*
 * Calls the controller's onItemSelected when the SelectionBox placed beside the Item label fires a
 * selection.
 */
package com.as.client.asui.commonUI;

final class SecondChoiceListener implements java.awt.event.ActionListener {
	private SelectorDialog dialog;
	SecondChoiceListener (SelectorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.controller.onItemSelected();
	}
}
