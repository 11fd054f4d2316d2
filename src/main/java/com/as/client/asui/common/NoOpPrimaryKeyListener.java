/*
 * Ignores typed keys for an AsuiPopupPanel; pressed and released keys also do nothing, through
 * KeyAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class NoOpPrimaryKeyListener extends KeyAdapter{

	private AsuiPopupPanel target;

	NoOpPrimaryKeyListener(AsuiPopupPanel parent) {
		target = parent;
	}

	public final void keyTyped(final KeyEvent ke){
	}
}
