/*
 * Passes each action event to the owner's m_transTypeAction, without the focus move that
 * FieldFocusActionHandlerC does first.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * Generic handler to access the owning Form
 *
 */
final class OwnerActionHandlerM implements ActionListener {
	private SalesFormPanel owner;

	OwnerActionHandlerM(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.m_transTypeAction(e);
	}
}
