/*
 * Passes each action event unchanged to the owner's m_close_actionPerformedA, not the
 * m_close_actionPerformed used by OwnerActionHandlerB.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionHandlerD implements ActionListener {
	private SalesFormPanel owner;

	OwnerActionHandlerD(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.m_close_actionPerformedA(e);
	}
}
