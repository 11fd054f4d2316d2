/*
 * Click listener for InfoDialog's Submit button. It calls the handler's onSubmit directly, without
 * the focus move that Ctrl+S makes.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InfoSubmitListener implements ActionListener {
	
	private InfoDialog dialog;
	
	InfoSubmitListener( InfoDialog dialog)
	{
		this.dialog = dialog;
	}
	@Override 
	public final 
	void actionPerformed(ActionEvent e) 
	{
		dialog.callback.onSubmit();
	}
}
