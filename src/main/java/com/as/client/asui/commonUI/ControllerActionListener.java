/*
 * Action listener that calls confirmClose on the InfoSelectorTwoTableDialog it was built with,
 * whatever the event carries.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControllerActionListener implements ActionListener {
	
	private InfoSelectorTwoTableDialog handler;
	
	ControllerActionListener(InfoSelectorTwoTableDialog handler) {
		this.handler = handler;
	}
	public final void actionPerformed(ActionEvent e) {
		handler.confirmClose();
	}
}
