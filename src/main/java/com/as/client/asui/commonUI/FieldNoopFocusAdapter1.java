/*
 * Focus listener bound to a PersonalInformationDialog; both the focus-gained and focus-lost
 * handlers return at once, leaving the dialog unchanged.
 */
package com.as.client.asui.commonUI;

final class FieldNoopFocusAdapter1 extends java.awt.event.FocusAdapter {
	private PersonalInformationDialog owner;

	FieldNoopFocusAdapter1(PersonalInformationDialog owner) {
		this.owner = owner;
	}

	public final void focusLost(java.awt.event.FocusEvent evt) {
	}

	public final void focusGained(java.awt.event.FocusEvent evt) {
	}

}
