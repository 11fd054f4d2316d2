package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus gained and lost events on to the given SaleOrderPanel.
 */
final class ForwardingFocusAdapter extends FocusAdapter {

	private SaleOrderPanel target;

	ForwardingFocusAdapter(final SaleOrderPanel t) {
		super();
		this.target = t;
	}

	@Override
	public final void focusGained(final FocusEvent evt) {
		SaleOrderPanel.access$100(this.target, evt);
	}

	@Override
	public final void focusLost(final FocusEvent evt) {
		SaleOrderPanel.access$200(this.target, evt);
	}

}
