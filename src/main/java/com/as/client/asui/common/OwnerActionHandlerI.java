/*
 * Passes each action event unchanged to the owner's m_reprint_actionPerformed, without the focus
 * move that FieldFocusActionHandlerB does first.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * Generic handler to access the owning Form
 *
 */
final class OwnerActionHandlerI implements ActionListener {
	private SalesFormPanel owner;

	OwnerActionHandlerI(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.m_reprint_actionPerformed(e);
	}
}
