/*
 * Listens for action events and hands each one, with the panel bound at construction, to
 * AsuiPopupPanel.relayAction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRelay2 implements ActionListener {
	private AsuiPopupPanel owner;

	ActionRelay2(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		AsuiPopupPanel.relayAction(this.owner, e);
	}
}
