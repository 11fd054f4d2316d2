/*
 * Submit button handler for the table dialog; it calls onSubmit and takes no other action.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TwoTableSubmitListener implements ActionListener {
	private final InfoSelectorTwoTableDialog owner;

	TwoTableSubmitListener(InfoSelectorTwoTableDialog jDialog1) {
		this.owner = jDialog1;
	}

	public final void actionPerformed(ActionEvent e) {
		  owner.callback.onSubmit();
	}
}
