/*
 * Sends a Submit click to LoginDialog.submitLogin, the same method Ctrl+S reaches, so both paths
 * validate and send alike.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitClickRelay implements ActionListener {
	private LoginDialog target;

	SubmitClickRelay(LoginDialog dialog) {
		this.target = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.target.submitLogin();
	}
}
