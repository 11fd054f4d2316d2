/*
 * Routes clicks on InformationDialog's delete button straight to the controller's deletePerformed,
 * with no confirmation step in this class, unlike Cancel.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteButtonListener implements ActionListener {
	private InformationDialog dialog;
	
	DeleteButtonListener(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		dialog.controller.deletePerformed();
	}
}
