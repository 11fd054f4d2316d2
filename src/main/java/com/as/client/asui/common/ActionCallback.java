package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event to the panel's static callbackAction, passing along the bound owner.
 * Bound to an InputFieldPanel instead, it passes the event to InputFieldPanel.handleActionCallback.
 */
final class ActionCallback implements ActionListener {
	private AsuiPopupPanel owner;
	private InputFieldPanel inputPanel;

	ActionCallback(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	ActionCallback(InputFieldPanel owner) {
		this.inputPanel = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		if (inputPanel != null) {
			InputFieldPanel.handleActionCallback(inputPanel, e);
			return;
		}
		AsuiPopupPanel.callbackAction(this.owner, e);
	}
}
