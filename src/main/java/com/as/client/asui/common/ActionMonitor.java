/*
 * Listens for action events and hands each one, with the panel bound at construction, to
 * AsuiPopupPanel.monitorAction for handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionMonitor implements ActionListener {
	private AsuiPopupPanel owner;

	ActionMonitor(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		AsuiPopupPanel.monitorAction(this.owner, e);
	}
}
