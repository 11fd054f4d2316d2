/*
 * Asks the panel's controller to hide its panel whenever the hide button it is attached to fires.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HideListener implements ActionListener {

	private RightClickOptionsPanel outer;

	HideListener(final RightClickOptionsPanel m) {
		super();
		this.outer = m;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		RightClickOptionsPanel o = outer;
		o.controller.hidePanel();
	}
}
