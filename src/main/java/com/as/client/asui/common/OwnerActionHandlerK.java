/*
 * Passes each action event unchanged to the owner's m_common_actionPerformed, the same target that
 * OwnerActionHandlerO uses.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * Generic handler to access the owning Form
 *
 */
final class OwnerActionHandlerK implements ActionListener {
	private SalesFormPanel owner;

	OwnerActionHandlerK(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.m_common_actionPerformed(e);
	}
}
