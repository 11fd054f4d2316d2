/*
 * Routes a FieldPanel's focus events to two owner methods: gaining focus calls
 * handleFocusGained300 and losing focus calls handleFocusLost400.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AslFocusRelay300_400 extends FocusAdapter {
	private FieldPanel owner;

	AslFocusRelay300_400(FieldPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		owner.handleFocusGained300(e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		owner.handleFocusLost400(e);
	}
}
