/*
 * Forwards each action event, unchanged, to the owning FieldPanel's handleAction5000 method, and
 * holds no other logic.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AslActionRelay5000 implements ActionListener {
	private FieldPanel owner;

	AslActionRelay5000(FieldPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.handleAction5000(e);
	}
}
