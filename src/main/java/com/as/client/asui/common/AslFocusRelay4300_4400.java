/*
 * Routes a FieldPanel's focus events to two owner methods: gaining focus calls
 * handleFocusGained4300 and losing focus calls handleFocusLost4400.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AslFocusRelay4300_4400 extends FocusAdapter {
	private FieldPanel owner;

	AslFocusRelay4300_4400(FieldPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		owner.handleFocusGained4300(e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		owner.handleFocusLost4400(e);
	}
}
