/*
 * Reacts only to focus loss, passing the event to the owner's m_amount_field_loastfocus; focus
 * gain is overridden to do nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OwnerFocusLostHandler extends FocusAdapter {
	private SalesFormPanel owner;

	OwnerFocusLostHandler(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent e) {
	}

	public final void focusLost(FocusEvent e) {
		this.owner.m_amount_field_loastfocus(e);
	}
}
