/*
 * Forwards each focus-gained event to the owner's m_transNo_mouseClick, while focusLost is
 * overridden with an empty body.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OwnerFocusGainHandlerJ extends FocusAdapter {
	private SalesFormPanel owner;

	OwnerFocusGainHandlerJ(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent e) {
		this.owner.m_transNo_mouseClick(e);
	}

	public final void focusLost(FocusEvent e) {
	}
}
