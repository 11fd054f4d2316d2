package com.as.client.asui.commonUI;

/**
 * Routes the Submit button to SelectorDialog.submit.
 */
final class SubmitListener3 implements java.awt.event.ActionListener {
	private SelectorDialog dialog;
	SubmitListener3(SelectorDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.submit();
	}
}
