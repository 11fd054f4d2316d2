/*
 * Forwards only focus-gained events to the table panel's onFocusGained; focus loss keeps
 * FocusAdapter's empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusGainAdapter extends FocusAdapter {
	private AsuiTablePanel owner;

	FieldFocusGainAdapter(AsuiTablePanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent event) {
		owner.onFocusGained(event);
	}
}
