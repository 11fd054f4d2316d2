/*
 * Registered on ColorInputPanel itself, but keyPressed is empty, so key presses on the panel have
 * no effect.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class InputKeyListener extends KeyAdapter {
	private ColorInputPanel picker;

	InputKeyListener(ColorInputPanel picker) {
		this.picker = picker;
	}

	public final void keyPressed(KeyEvent event) {
	}
}
