/*
 * Swallows key-typed events with an empty body; key presses and releases keep KeyAdapter's empty
 * defaults.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class OwnerKeyHandlerC extends KeyAdapter {
	private SalesFormPanel owner;

	OwnerKeyHandlerC(SalesFormPanel owner) {
		this.owner = owner;
	}

	public final void keyTyped(KeyEvent e) {
	}
}
