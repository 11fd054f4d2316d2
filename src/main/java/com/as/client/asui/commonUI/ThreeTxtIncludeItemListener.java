/*
 * Calls onIncludeChanged on every change of the include checkbox, whether it was checked or
 * unchecked, without passing the new state.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ThreeTxtIncludeItemListener implements ItemListener {
	private final InfoSelectorThreeTxtDialog owner;

	ThreeTxtIncludeItemListener(InfoSelectorThreeTxtDialog jDialog1) {
		this.owner = jDialog1;
	}

	public final void itemStateChanged(ItemEvent e) {
	owner.callback.onIncludeChanged(); 
	}
}
