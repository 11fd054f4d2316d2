/*
 * Built by KeyboardQwertyPanel.keyListeners with that panel as target, it passes the R key's
 * events on unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to one KeyboardQwertyPanel key handler.
 */
final class KeyboardQwertyPanelRButtonForwarder implements ActionListener {
	private KeyboardQwertyPanel target;

	KeyboardQwertyPanelRButtonForwarder(KeyboardQwertyPanel panel) {
		this.target = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// A null target is accepted at construction and fails only here, with a
		// NullPointerException.
		this.target.rButtonActionPerformed(event);
	}
}
