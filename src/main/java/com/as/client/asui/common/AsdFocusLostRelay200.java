package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus loss to the owning panel's setLC; focus gain is ignored.
 */
final class AsdFocusLostRelay200 extends FocusAdapter {
	private ForeignCurrencyPanel owner;

	AsdFocusLostRelay200(ForeignCurrencyPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusLost(FocusEvent e) {
		owner.currencyRateFieldFocusLost(e);
	}
}
