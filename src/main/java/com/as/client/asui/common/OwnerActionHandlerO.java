/*
 * Passes each action event unchanged to the owner's m_common_actionPerformed, so it behaves
 * exactly like OwnerActionHandlerK.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * Generic handler to access the owning Form
 *
 */
final class OwnerActionHandlerO implements ActionListener {
	private SalesFormPanel owner;

	OwnerActionHandlerO(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.m_common_actionPerformed(e);
	}
}
