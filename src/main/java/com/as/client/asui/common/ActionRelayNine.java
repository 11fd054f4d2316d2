package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to one AuthPanel handler through a package accessor, keeping the
 * handler private.
 */
final class ActionRelayNine implements ActionListener {
	private AuthPanel target;

	ActionRelayNine(AuthPanel panel) {
		this.target = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		AuthPanel.access$2400(this.target, event);
	}
}
