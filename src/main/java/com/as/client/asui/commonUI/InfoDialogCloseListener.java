/*
 * Handles the close box of InfoDialog by calling dismiss, which disposes the dialog and calls
 * onClose with no confirmation.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class InfoDialogCloseListener 
	extends WindowAdapter 
	{

	private InfoDialog dialog;
	
	InfoDialogCloseListener(InfoDialog dialog) 
	{
		this.dialog = dialog;
	}
	@Override 
	public final 
	void windowClosing(WindowEvent ev) 
	{
		dialog.dismiss();
	}
}
