/*
 * Forwards mouse clicks on the component it is attached to to the owner's m_row_clicked; other
 * mouse events do nothing.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class OwnerMouseClickHandler extends MouseAdapter {
	private SalesFormPanel owner;

	OwnerMouseClickHandler(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void mouseClicked(MouseEvent e) {
		this.owner.m_row_clicked(e);
	}
}
