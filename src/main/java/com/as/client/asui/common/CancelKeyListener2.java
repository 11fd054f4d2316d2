/*
 * Disposes the given RepostingDialog when the Ctrl+W shortcut registered on its Cancel button
 * fires, with the same effect as pressing Cancel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelKeyListener2 implements ActionListener {

	private RepostingDialog dialog;

	CancelKeyListener2(RepostingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {

		dialog.dispose();
	}
}
