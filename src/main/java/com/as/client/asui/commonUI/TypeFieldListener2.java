/*
 * Action listener on InformationDialog's type field, run on Enter. It holds the dialog passed to
 * its constructor.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TypeFieldListener2 implements ActionListener {
	private InformationDialog dialog;
	
	TypeFieldListener2(InformationDialog dialog) {
		this.dialog = dialog;
	}
	public final void actionPerformed(ActionEvent e) {
		
	}
}
