/*
 * Forwards each focus-gained event to the owner's m_finalTotal_mouseClick, while focusLost is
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
final class OwnerFocusGainHandlerG extends FocusAdapter {
	private SalesFormPanel owner;

	OwnerFocusGainHandlerG(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent e) {
		this.owner.m_finalTotal_mouseClick(e);
	}

	public final void focusLost(FocusEvent e) {
	}
}
