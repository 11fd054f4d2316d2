/*
 * Forwards each action event, unchanged, to the owning FieldPanel's handleAction4800 method, and
 * holds no other logic.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AslActionRelay4800 implements ActionListener {
	private FieldPanel owner;

	AslActionRelay4800(FieldPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.handleAction4800(e);
	}
}
