package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends focus gained and focus lost to two separate handlers on the owning dialog.
 */
@SuppressWarnings("serial")
final class RowFocusAdapter extends FocusAdapter {
	private GoodsReturnedDialog owner;
	
	RowFocusAdapter(GoodsReturnedDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent fe) {
		owner.quantityFieldFocusGained(fe);
	}
	@Override
	public final void focusLost(FocusEvent fe) {
		owner.quantityFieldFocusLost(fe);
	}
}
