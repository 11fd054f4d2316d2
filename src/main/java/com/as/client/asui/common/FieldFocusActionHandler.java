/*
 * On an action event, moves keyboard focus to the owner's submitButton with requestFocusInWindow,
 * then hands the event to the owner's m_term_actionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FieldFocusActionHandler implements ActionListener {
	private SalesFormPanel owner;

	FieldFocusActionHandler(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.submitButton.requestFocusInWindow();
		this.owner.m_term_actionPerformed(e);
	}
}
