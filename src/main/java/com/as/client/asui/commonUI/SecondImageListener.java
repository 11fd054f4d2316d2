/*
 * Action listener that InformationDialog attaches to its second image button. It stores the dialog
 * passed at construction.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondImageListener implements ActionListener {
	private InformationDialog dialog;
	
	SecondImageListener(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		
	}
}
