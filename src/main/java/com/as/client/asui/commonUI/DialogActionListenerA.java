/*
 * Passes each action event unchanged to the owning EsiPfDialog's editJTextFieldActionPerformed
 * method.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;

final class DialogActionListenerA implements java.awt.event.ActionListener {
	private EsiPfDialog owner;

	DialogActionListenerA(EsiPfDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.editJTextFieldActionPerformed(e);
	}
}
