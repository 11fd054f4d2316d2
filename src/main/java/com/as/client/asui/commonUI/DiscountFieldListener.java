/*
 * Action listener on InformationDialog's discount text field, run when Enter is pressed there. It
 * keeps the dialog reference.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DiscountFieldListener implements ActionListener {
	private InformationDialog dialog;
	
	DiscountFieldListener(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		
	}
}
