/*
 * Action listener on InformationDialog's rate field, run on Enter. It keeps the dialog it was
 * built with.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RateFieldListener implements ActionListener {
	private InformationDialog dialog;
	
	RateFieldListener(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		
	}
}
