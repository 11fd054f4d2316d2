/*
 * Focus listener whose focus-gained and focus-lost methods both do nothing, so attaching it adds
 * no behaviour.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

@SuppressWarnings("serial")
final class PanelFocusAdapter2 extends FocusAdapter {
	private CommonPanel owner;
	
	PanelFocusAdapter2(CommonPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusLost(FocusEvent fe) {

		
	}

	@Override
	public final void focusGained(FocusEvent fe) {
		
	}
}
