/*
 * Forwards each focus-gained event to the owner's m_mouseClick, while focus loss keeps
 * FocusAdapter's empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OwnerFocusGainHandler extends FocusAdapter {
	private SalesFormPanel owner;

	OwnerFocusGainHandler(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent e) {
		this.owner.m_mouseClick(e);
	}
}
