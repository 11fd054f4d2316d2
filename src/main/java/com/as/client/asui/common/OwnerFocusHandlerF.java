/*
 * Forwards focus gain to the owner's m_invisible3_focusGained and focus loss to
 * m_invisible3_lostFocus, so both directions of a focus change on the component reach the panel.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * 
 * Generic handler to access the owning Form
 *
 */
final class OwnerFocusHandlerF extends FocusAdapter {
	private SalesFormPanel owner;

	OwnerFocusHandlerF(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent e) {
		this.owner.m_invisible3_focusGained(e);
	}

	public final void focusLost(FocusEvent e) {
		this.owner.m_invisible3_lostFocus(e);
	}
}
