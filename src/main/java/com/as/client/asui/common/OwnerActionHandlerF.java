/*
 * Passes each action event unchanged to the owner's m_split_actionPerformed; the handler holds no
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
final class OwnerActionHandlerF implements ActionListener {
	private SalesFormPanel owner;

	OwnerActionHandlerF(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.m_split_actionPerformed(e);
	}
}
