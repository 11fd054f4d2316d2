/*
 * Attached to the third selection box; its actionPerformed body is empty, so that box's actions
 * never reach a callback.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThreeTxtNoOpListener implements ActionListener {
	private final InfoSelectorThreeTxtDialog owner;

	ThreeTxtNoOpListener(InfoSelectorThreeTxtDialog jDialog1) {
		this.owner = jDialog1;
	}

	public final void actionPerformed(ActionEvent e) {
	}
}
