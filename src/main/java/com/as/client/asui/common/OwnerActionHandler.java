/*
 * Holds a SalesFormPanel and passes each action event it receives, unchanged, to that panel's
 * m_add_actionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionHandler implements ActionListener {
	private SalesFormPanel owner;

	OwnerActionHandler(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.m_add_actionPerformed(e);
	}
}
