/*
 * Stores the owning EsiPfDialog, yet its action handler does nothing, so registering it changes no
 * behaviour.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;

final class NoOpActionListenerC implements java.awt.event.ActionListener {
	private EsiPfDialog owner;

	NoOpActionListenerC(EsiPfDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// don't forward
	}
}
