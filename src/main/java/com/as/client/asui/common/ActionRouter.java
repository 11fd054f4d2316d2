/*
 * Listens for action events and hands each one, with the panel bound at construction, to
 * AsuiPopupPanel.routeAction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRouter implements ActionListener {
	private AsuiPopupPanel owner;

	ActionRouter(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		AsuiPopupPanel.routeAction(this.owner, e);
	}
}
