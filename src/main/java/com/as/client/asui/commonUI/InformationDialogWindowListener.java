/*
 * Relays a title-bar close of InformationDialog to the controller's dialogClosing, before Swing
 * disposes the window under DISPOSE_ON_CLOSE.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class InformationDialogWindowListener extends WindowAdapter {
	private InformationDialog form;
	
	InformationDialogWindowListener(InformationDialog form) {	
			this.form = form;
	}
	public final void windowClosing(WindowEvent event) {
		form.controller.dialogClosing();
	}

}
