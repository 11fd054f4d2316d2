/*
 * Holds an EsiPfDialog reference, but its action handler is empty, so every action event it gets
 * is dropped.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;

final class NoOpActionListenerD implements java.awt.event.ActionListener {
	private EsiPfDialog owner;

	NoOpActionListenerD(EsiPfDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// don't forward
	}
}
