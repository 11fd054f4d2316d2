/*
 * Forwards each action event, unchanged, to the owning FieldPanel's handleAction3300 method, and
 * holds no other logic.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AslActionRelay3300 implements ActionListener {
	private FieldPanel owner;

	AslActionRelay3300(FieldPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.handleAction3300(e);
	}
}
