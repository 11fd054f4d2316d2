/*
 * Forwards each focus-gained event to the owner's m_reason_mouseClick, while focusLost is
 * overridden with an empty body, so losing focus triggers nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * 
 * Generic handler to access the owning Form
 *
 */
final class OwnerFocusGainHandlerL extends FocusAdapter {
	private SalesFormPanel owner;

	OwnerFocusGainHandlerL(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent e) {
		this.owner.m_reason_mouseClick(e);
	}

	public final void focusLost(FocusEvent e) {
	}
}
