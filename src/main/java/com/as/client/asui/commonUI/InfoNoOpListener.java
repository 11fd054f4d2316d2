/*
 * Listener for InfoDialog's hidden button. It keeps the dialog reference but ignores every action
 * event it receives.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InfoNoOpListener 
implements ActionListener {

	private InfoDialog dialog;

	InfoNoOpListener( InfoDialog dialog) {
		this.dialog = dialog;
	}
	@Override 
	public final 
	void actionPerformed( ActionEvent e) 
	{
	}
}
