/*
 * Forwards each action event unchanged to the owning CommonPanel's onRemarksEntered, so the panel
 * holds the handling logic.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("serial")
final class CommonPanelRemarksActionDelegate implements ActionListener {

	private CommonPanel owner;
	
	CommonPanelRemarksActionDelegate(CommonPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
				owner.onRemarksEntered(ae);
	}
}
