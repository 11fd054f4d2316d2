/*
 * Passes each action event unchanged to the owner's m_m_combo_actionPerformed, so it behaves
 * exactly like OwnerActionHandlerE.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * Generic handler to access the owning Form
 *
 */
final class OwnerActionHandlerH implements ActionListener {
	private SalesFormPanel owner;

	OwnerActionHandlerH(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.m_m_combo_actionPerformed(e);
	}
}
