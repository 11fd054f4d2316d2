/*
 * Focus listener with empty gained and lost handlers, so focus changes on a component it is
 * attached to trigger nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusNoopAdapter extends FocusAdapter {
	private AsuiTablePanel owner;

	FieldFocusNoopAdapter(AsuiTablePanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent event) {
	}

	public final void focusLost(FocusEvent event) {
	}
}
