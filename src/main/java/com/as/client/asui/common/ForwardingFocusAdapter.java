package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes focus gained and lost events on to the given AllocationPanel.
 */
final class ForwardingFocusAdapter extends FocusAdapter {

	private AllocationPanel target;

	ForwardingFocusAdapter(final AllocationPanel t) {
		super();
		this.target = t;
	}

	@Override
	public final void focusGained(final FocusEvent evt) {
		this.target.amountFieldFocusGained(evt);
	}

	@Override
	public final void focusLost(final FocusEvent evt) {
		this.target.amountFieldFocusLost(evt);
	}

}
