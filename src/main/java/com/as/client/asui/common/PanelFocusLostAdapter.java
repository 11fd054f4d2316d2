/*
 * Ignores focus gained and forwards every focus-lost event to the owning CommonPanel's
 * onQuantityFocusLost.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

@SuppressWarnings("serial")
final class PanelFocusLostAdapter extends FocusAdapter {
	private CommonPanel owner;
	
	PanelFocusLostAdapter(CommonPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent fe) {
	}
	@Override
	public final void focusLost(FocusEvent fe) {
		owner.onQuantityFocusLost(fe);
	}

}
