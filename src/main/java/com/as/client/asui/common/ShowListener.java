/*
 * Asks the panel's controller to show its panel whenever the show button it is attached to fires.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowListener implements ActionListener {

	private RightClickOptionsPanel outer;

	ShowListener(final RightClickOptionsPanel m) {
		super();
		this.outer = m;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		RightClickOptionsPanel o = outer;
		o.controller.showPanel();
	}
}
