/*
 * Passes clicks on the other-details button to the controller. InformationDialog hides that button
 * after layout, so users cannot click it until it is shown.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OtherDetailsListener implements ActionListener {
	private InformationDialog dialog;
	
	OtherDetailsListener(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		dialog.controller.otherDetailsPerformed();
	}
}
