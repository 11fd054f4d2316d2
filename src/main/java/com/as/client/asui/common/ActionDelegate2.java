/*
 * Listens for action events and hands each one, with the panel bound at construction, to
 * AsuiPopupPanel.delegateAction for handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDelegate2 implements ActionListener {
	private AsuiPopupPanel owner;

	ActionDelegate2(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		AsuiPopupPanel.delegateAction(this.owner, e);
	}
}
