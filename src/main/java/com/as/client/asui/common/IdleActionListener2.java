/*
 * Takes an owning panel like the other action listeners, but its handler does nothing, so an event
 * it receives triggers nothing.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IdleActionListener2 implements ActionListener {
	private AsuiPopupPanel owner;

	IdleActionListener2(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// do nothing
	}
}
