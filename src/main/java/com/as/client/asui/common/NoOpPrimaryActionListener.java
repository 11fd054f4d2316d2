/*
 * Keeps an AsuiPopupPanel reference but ignores every action event, so registering it adds a
 * listener that does nothing.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpPrimaryActionListener implements ActionListener {

	private AsuiPopupPanel target;

	NoOpPrimaryActionListener(AsuiPopupPanel parent) {
		target = parent;
	}

	public final void actionPerformed(ActionEvent event) {
	}

}
