/*
 * Routes a FieldPanel's focus events to two owner methods: gaining focus calls momentLog1Action
 * and losing focus calls handleFocusLost3200.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AslFocusRelay3100_3200 extends FocusAdapter {
	private FieldPanel owner;

	AslFocusRelay3100_3200(FieldPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		owner.momentLog1Action(e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		owner.handleFocusLost3200(e);
	}
}
