/*
 * Action listener that passes each event unchanged to the owning ActionHandler's handleAction3400
 * method.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("serial")
final class ListActionDelegate3400 implements ActionListener {
	private ActionHandler owner;
	
	ListActionDelegate3400(ActionHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		owner.handleAction3400(ae);
	}
}
