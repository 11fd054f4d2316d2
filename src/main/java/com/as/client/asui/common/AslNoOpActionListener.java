/*
 * Holds a FieldPanel reference but does nothing when an action event arrives; each event is
 * discarded.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AslNoOpActionListener implements ActionListener {
	private FieldPanel owner;

	AslNoOpActionListener(FieldPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
