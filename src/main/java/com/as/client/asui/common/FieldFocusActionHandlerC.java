/*
 * On an action event, requests focus for the owner's printButton with requestFocus, then hands the
 * event to the owner's m_transTypeAction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FieldFocusActionHandlerC implements ActionListener {
	private SalesFormPanel owner;

	FieldFocusActionHandlerC(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		this.owner.printButton.requestFocus();
		this.owner.m_transTypeAction(e);
	}
}
