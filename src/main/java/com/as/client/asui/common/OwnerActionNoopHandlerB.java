/*
 * Ignores every action event it receives; the panel given to the constructor is only stored.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionNoopHandlerB implements ActionListener {
	private SalesFormPanel owner;

	OwnerActionNoopHandlerB(SalesFormPanel panel) {
		this.owner = panel;
	}

	public final void actionPerformed(ActionEvent e) {
	}
}
