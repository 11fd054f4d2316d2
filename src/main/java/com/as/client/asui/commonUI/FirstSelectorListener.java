/*
 * Registered on PeriodSelectorDialog's account selector. Each selection event calls the dialog's
 * PeriodCallback onAccountSelected, and nothing from the event is passed on.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstSelectorListener
implements ActionListener {
	
	private PeriodSelectorDialog dialog;

	FirstSelectorListener( PeriodSelectorDialog dialog) {
		super();
		this.dialog = dialog;
	}
	@Override 
	public final void actionPerformed(ActionEvent e) {
		dialog.callback.onAccountSelected();
    }
}
