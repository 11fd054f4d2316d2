/*
 * Forwards focus-gained and focus-lost events one-to-one to the owning table panel's
 * onFocusGainedLossTwo and onFocusLostLossTwo handlers.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusGainLossAdapterTwo extends FocusAdapter {
	private AsuiTablePanel owner;

	FieldFocusGainLossAdapterTwo(AsuiTablePanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent event) {
		owner.onFocusGainedLossTwo(event);
	}

	public final void focusLost(FocusEvent event) {
		owner.onFocusLostLossTwo(event);
	}
}
