/*
 * Holds a SalesFormPanel and passes each action event it receives, unchanged, to that panel's
 * m_discMForCDisc_actionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionHandlerP implements ActionListener {
	private SalesFormPanel owner;

	OwnerActionHandlerP(SalesFormPanel panel) {
		this.owner = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.m_discMForCDisc_actionPerformed(e);
	}
}
