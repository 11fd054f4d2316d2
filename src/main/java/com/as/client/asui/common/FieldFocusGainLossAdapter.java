/*
 * Forwards focus-gained and focus-lost events one-to-one to the owning table panel's
 * onFocusGainedGainLoss and onFocusLostGainLoss handlers.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusGainLossAdapter extends FocusAdapter {
	private AsuiTablePanel owner;

	FieldFocusGainLossAdapter(AsuiTablePanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent event) {
		owner.onFocusGainedGainLoss(event);
	}

	public final void focusLost(FocusEvent event) {
		owner.onFocusLostGainLoss(event);
	}
}
