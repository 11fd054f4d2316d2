/*
 * Turns a button click into dispose() on the login dialog it was built with, ignoring the event
 * itself.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseClickRelay implements ActionListener {
	private LoginDialog target;

	CloseClickRelay(LoginDialog dialog) {
		this.target = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.target.dispose();
	}
}
