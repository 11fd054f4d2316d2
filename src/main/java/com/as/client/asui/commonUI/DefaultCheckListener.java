/*
 * Action listener that InformationDialog registers on its default check box. It keeps the dialog
 * passed at construction.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DefaultCheckListener implements ActionListener {
	private InformationDialog dialog;
	
	DefaultCheckListener(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {

	}
}
