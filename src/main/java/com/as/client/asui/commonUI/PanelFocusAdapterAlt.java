/*
 * Keeps a reference to a SalePurchaseOtherDetails owner, but both focus handlers have empty
 * bodies, so focus changes trigger nothing here.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PanelFocusAdapterAlt extends FocusAdapter {
	private SalePurchaseOtherDetails owner;
	PanelFocusAdapterAlt(SalePurchaseOtherDetails owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent focusEvent) {
	}

	public final void focusLost(FocusEvent focusEvent) {
	}
}
