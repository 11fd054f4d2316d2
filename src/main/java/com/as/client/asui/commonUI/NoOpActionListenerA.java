/*
 * Holds an EsiPfDialog reference, but its action handler is empty, so any action it is registered
 * for has no effect.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;

final class NoOpActionListenerA implements java.awt.event.ActionListener {
	private EsiPfDialog owner;

	NoOpActionListenerA(EsiPfDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// don't forward
	}
}
