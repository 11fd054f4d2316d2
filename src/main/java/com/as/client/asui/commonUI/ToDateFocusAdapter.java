package com.as.client.asui.commonUI;

/**
 * Attached to the to-date control; it currently reacts to no focus event.
 */
final class ToDateFocusAdapter extends java.awt.event.FocusAdapter {
	private SelectorDialog dialog;
	ToDateFocusAdapter (SelectorDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void focusLost(java.awt.event.FocusEvent evt) {
		
	}
}
