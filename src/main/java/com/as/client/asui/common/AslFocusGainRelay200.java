/*
 * Passes only focus-gain events to the owning FieldPanel's handleFocusGained200; focus loss keeps
 * FocusAdapter's empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AslFocusGainRelay200 extends FocusAdapter {
	private FieldPanel owner;

	AslFocusGainRelay200(FieldPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		owner.handleFocusGained200(e);
	}
}
