/*
 * Forwards clicks on InformationDialog's add button to its controller's addPerformed, reading the
 * controller field when the click arrives rather than at construction.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddButtonListener2 implements ActionListener {
	private InformationDialog dialog;
	
	AddButtonListener2(InformationDialog dialog) {
		this.dialog = dialog;
	}
	 public final void actionPerformed(ActionEvent evt) {
		dialog.controller.addPerformed();
	}
}
