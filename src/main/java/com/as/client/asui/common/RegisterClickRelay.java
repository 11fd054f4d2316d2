/*
 * Sends a click on the dialog's register button to LoginDialog.register, which the Ctrl+N hotkey
 * also calls.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RegisterClickRelay implements ActionListener {
	private LoginDialog target;

	RegisterClickRelay(LoginDialog dialog) {
		this.target = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.target.register();
	}
}
