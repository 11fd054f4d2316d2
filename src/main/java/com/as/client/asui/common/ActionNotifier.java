/*
 * Listens for action events and hands each one, with the panel bound at construction, to
 * AsuiPopupPanel.notifyAction for handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionNotifier implements ActionListener {
	private AsuiPopupPanel owner;

	ActionNotifier(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		AsuiPopupPanel.notifyAction(this.owner, e);
	}
}
