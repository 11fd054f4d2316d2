/*
 * Forwards focus-gained and focus-lost events one-to-one to the owning table panel's
 * onFocusGainedLossThree and onFocusLostLossThree handlers.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusGainLossAdapterThree extends FocusAdapter {
	private AsuiTablePanel owner;

	FieldFocusGainLossAdapterThree(AsuiTablePanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent event) {
		owner.onFocusGainedLossThree(event);
	}

	public final void focusLost(FocusEvent event) {
		owner.onFocusLostLossThree(event);
	}
}
