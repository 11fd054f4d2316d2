/*
 * Forwards the mouse entering its component to the owner's m_row_entered; other mouse events keep
 * MouseAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class OwnerMouseEnterHandler extends MouseAdapter {
	private SalesFormPanel owner;

	OwnerMouseEnterHandler(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void mouseEntered(MouseEvent e) {
		this.owner.m_row_entered(e);
	}
}
