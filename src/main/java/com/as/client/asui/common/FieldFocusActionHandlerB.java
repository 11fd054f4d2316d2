/*
 * On an action event, requests focus for the owner's deleteButton with requestFocus, then hands
 * the event to the owner's m_reprint_actionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FieldFocusActionHandlerB implements ActionListener {
	private SalesFormPanel owner;

	FieldFocusActionHandlerB(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.deleteButton.requestFocus();
		this.owner.m_reprint_actionPerformed(e);
	}
}
