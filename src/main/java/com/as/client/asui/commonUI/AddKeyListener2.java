/*
 * Handles the Ctrl+S shortcut that InformationDialog binds. It first asks for keyboard focus on
 * the add button, then runs the controller's add action.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddKeyListener2 implements ActionListener {
	private InformationDialog dialog;
	AddKeyListener2(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		dialog.addButton.requestFocus();
		dialog.controller.addPerformed();
	}
}
