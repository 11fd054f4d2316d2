/*
 * Forwards each action event from a component it is registered on to the owning table panel's
 * onActionPerformedSix handler, unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FieldActionListenerSix implements ActionListener {
	private AsuiTablePanel owner;

	FieldActionListenerSix(AsuiTablePanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {
		owner.onActionPerformedSix(event);
	}
}
