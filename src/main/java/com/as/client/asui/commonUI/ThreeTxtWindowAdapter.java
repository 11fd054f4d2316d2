/*
 * Handles the window close button, which the dialog sets to do nothing by default, by calling
 * closeDialog; unlike Cancel and Ctrl+W, it asks no confirmation.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ThreeTxtWindowAdapter extends WindowAdapter {
	private final InfoSelectorThreeTxtDialog owner;

	ThreeTxtWindowAdapter(InfoSelectorThreeTxtDialog jDialog1) {
		this.owner = jDialog1;
	}

	public final void windowClosing(WindowEvent e) {
		owner.closeDialog();
	}
}
