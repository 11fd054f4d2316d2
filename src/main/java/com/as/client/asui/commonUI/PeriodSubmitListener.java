/*
 * Listener for the Submit button. Each click runs the dialog's submit, the same method that Ctrl+S
 * reaches, which calls the callback's onSubmit.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodSubmitListener 
implements ActionListener {

	private PeriodSelectorDialog dialog;

	PeriodSubmitListener( PeriodSelectorDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override 
    public final void actionPerformed(ActionEvent e) {
    	dialog.submit();
    }
}
