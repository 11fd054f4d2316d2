package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss to the owning panel's currencyRateFieldFocusLost; focus gain is ignored.
 */
final class ForeignCurrencyRateFieldFocusLostForwarder extends FocusAdapter {
	private ForeignCurrencyPanel owner;

	ForeignCurrencyRateFieldFocusLostForwarder(ForeignCurrencyPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusLost(FocusEvent e) {
		// The event is passed on unchanged to the panel's handler.
		owner.currencyRateFieldFocusLost(e);
	}
}
