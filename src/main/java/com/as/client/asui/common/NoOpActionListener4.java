/*
 * Action listener bound to an AllocationPanel whose actionPerformed ignores every event, so
 * attaching it leaves the component's behaviour unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener4 implements ActionListener {

	private AllocationPanel owner;

	NoOpActionListener4(AllocationPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		// Intentionally ignores the event.
	}
}
