/*
 * Forwards each action event from a component it is registered on to the owning table panel's
 * onActionPerformedTwo handler, unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FieldActionListenerTwo implements ActionListener {
	private AsuiTablePanel owner;

	FieldActionListenerTwo(AsuiTablePanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {
		owner.onActionPerformedTwo(event);
	}
}
