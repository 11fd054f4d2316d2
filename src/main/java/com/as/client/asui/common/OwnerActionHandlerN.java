/*
 * Passes each action event to the owner's m_term_actionPerformed, without the focus move that
 * FieldFocusActionHandler does first.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * Generic handler to access the owning Form
 *
 */
final class OwnerActionHandlerN implements ActionListener {
	private SalesFormPanel owner;

	OwnerActionHandlerN(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.m_term_actionPerformed(e);
	}
}
