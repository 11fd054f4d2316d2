/*
 * Attached to the Delete button in the table dialog; its actionPerformed body is empty, so
 * clicking Delete has no effect.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TwoTableNoOpListener implements ActionListener {
	private final InfoSelectorTwoTableDialog owner;

	TwoTableNoOpListener(InfoSelectorTwoTableDialog jDialog1) {
		this.owner = jDialog1;
	}

	public final void actionPerformed(ActionEvent e) {
	}
}
