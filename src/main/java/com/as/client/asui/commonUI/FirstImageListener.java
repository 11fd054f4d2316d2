/*
 * Action listener that InformationDialog attaches to its first image button. It holds the dialog
 * it was constructed with.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstImageListener implements ActionListener {
	private InformationDialog dialog;
	
	FirstImageListener(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		
	}
}
