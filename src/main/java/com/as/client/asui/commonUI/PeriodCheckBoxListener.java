/*
 * Registered on the dialog's checkbox. Each click calls the PeriodCallback's onCheckBoxChanged;
 * the checked state is not passed along and stays readable through getToggleBox.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodCheckBoxListener 
implements ActionListener {

	private PeriodSelectorDialog dialog;

	PeriodCheckBoxListener( PeriodSelectorDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override 
	public final void actionPerformed(ActionEvent e) {
		dialog.callback.onCheckBoxChanged();
    }
}
