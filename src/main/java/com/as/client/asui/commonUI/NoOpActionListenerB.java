/*
 * Keeps an EsiPfDialog reference, but its actionPerformed body is empty, so events it receives
 * cause nothing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;

final class NoOpActionListenerB implements java.awt.event.ActionListener {
	private EsiPfDialog owner;

	NoOpActionListenerB(EsiPfDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// don't forward
	}
}
