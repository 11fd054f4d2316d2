/*
 * Action listener for InformationDialog's quantity field, run when Enter is pressed there. It
 * stores the owning dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QuantityFieldListener implements ActionListener {
	private InformationDialog dialog;
	
	QuantityFieldListener(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		
	}
}
