/*
 * Passes each action event unchanged to the owning EsiPfDialog's jButton1ActionPerformed method.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;

final class DialogActionListenerB implements java.awt.event.ActionListener {
	private EsiPfDialog owner;

	DialogActionListenerB(EsiPfDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.jButton1ActionPerformed(e);
	}
}
