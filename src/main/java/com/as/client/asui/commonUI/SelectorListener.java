/*
 * Listener registered through SelectionBox.addSelectionListener on InformationDialog's selector.
 * It keeps the dialog it belongs to.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectorListener implements ActionListener {
	private InformationDialog dialog;
	
	SelectorListener(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		
	}
}
