package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's static callbackAction, passing along the bound owner.
 */
final class ActionCallback implements ActionListener {
	private AsuiPopupPanel owner;

	ActionCallback(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		AsuiPopupPanel.callbackAction(this.owner, e);
	}
}
