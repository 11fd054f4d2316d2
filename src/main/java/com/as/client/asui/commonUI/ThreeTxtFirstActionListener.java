/*
 * Sends each action event from the first selection box to onFirstLookupAction without the event
 * itself, so the callback must read the box through the dialog's getter.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThreeTxtFirstActionListener implements ActionListener {
	private final InfoSelectorThreeTxtDialog owner;

	ThreeTxtFirstActionListener(InfoSelectorThreeTxtDialog jDialog1) {
		this.owner = jDialog1;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.callback.onFirstLookupAction();
	}
}
