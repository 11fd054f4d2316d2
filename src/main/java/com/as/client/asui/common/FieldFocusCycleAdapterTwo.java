/*
 * Forwards focus-gained and focus-lost events one-to-one to the owning table panel's
 * onFocusGainedCycleTwo and onFocusLostCycleTwo handlers.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusCycleAdapterTwo extends FocusAdapter {
	private AsuiTablePanel owner;

	FieldFocusCycleAdapterTwo(AsuiTablePanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent event) {
		owner.onFocusGainedCycleTwo(event);
	}

	public final void focusLost(FocusEvent event) {
		owner.onFocusLostCycleTwo(event);
	}
}
