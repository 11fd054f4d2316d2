/*
 * Handles the window's close button by disposing the dialog and then telling its controller, with
 * no confirmation step.
 */
package com.as.client.asui.commonUI;

final class DialogCloseAdapter extends java.awt.event.WindowAdapter {
	
	private SelectorDialog dialog;
	DialogCloseAdapter(SelectorDialog dialog) {
		super();
		this.dialog = dialog;
	}
	@Override
	public final void windowClosing(java.awt.event.WindowEvent evt) {
		dialog.dispose();
		dialog.controller.onClose();
	}
}
