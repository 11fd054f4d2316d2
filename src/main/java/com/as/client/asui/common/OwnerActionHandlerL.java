/*
 * Passes each action event unchanged to the owner's m_tax_actionPerformed; the handler holds no
 * state beyond its owner.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * Generic handler to access the owning Form
 *
 */
final class OwnerActionHandlerL implements ActionListener {
	private SalesFormPanel owner;

	OwnerActionHandlerL(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.m_tax_actionPerformed(e);
	}
}
