/*
 * Action listener for InformationDialog's profit field, run when Enter is pressed there. It stores
 * the owning dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProfitFieldListener implements ActionListener {
	private InformationDialog dialog;
	
	ProfitFieldListener(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		
	}
}
