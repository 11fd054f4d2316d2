/*
 * Forwards focus-gained and focus-lost events one-to-one to the owning table panel's
 * onFocusGainedCycle and onFocusLostCycle handlers.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusCycleAdapter extends FocusAdapter {
	private AsuiTablePanel owner;

	FieldFocusCycleAdapter(AsuiTablePanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent event) {
		owner.onFocusGainedCycle(event);
	}

	public final void focusLost(FocusEvent event) {
		owner.onFocusLostCycle(event);
	}
}
