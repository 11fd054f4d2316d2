/*
 * Forwards focus gain to the owner's m_invisible4_focusGained and focus loss to
 * m_invisible4_lostFocus, so both directions of a focus change on the component reach the panel.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * 
 * Generic handler to access the owning Form
 *
 */
final class OwnerFocusHandlerG extends FocusAdapter {
	private SalesFormPanel owner;

	OwnerFocusHandlerG(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent e) {
		this.owner.m_invisible4_focusGained(e);
	}

	public final void focusLost(FocusEvent e) {
		this.owner.m_invisible4_lostFocus(e);
	}
}
