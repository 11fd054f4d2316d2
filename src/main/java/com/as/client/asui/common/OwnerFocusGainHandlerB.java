/*
 * Forwards each focus-gained event to the owner's m_add_mouseClick, while focusLost is overridden
 * with an empty body.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OwnerFocusGainHandlerB extends FocusAdapter {
	private SalesFormPanel owner;

	OwnerFocusGainHandlerB(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent e) {
		this.owner.m_add_mouseClick(e);
	}

	public final void focusLost(FocusEvent e) {
	}
}
