/*
 * Action listener whose actionPerformed does nothing, so attaching it to a CommonPanel component
 * adds no behaviour.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("serial")
final class NoOpPanelActionListener implements ActionListener {
	private CommonPanel owner;
	
	NoOpPanelActionListener(CommonPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
	}
}
