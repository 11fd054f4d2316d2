package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ignores every action event; the owner reference is kept but never read.
 */
final class EmptyActionListener implements ActionListener {
	private AsuiPopupPanel owner;

	EmptyActionListener(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// empty
	}
}
