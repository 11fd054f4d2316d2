/*
 * Registered on the dialog's item selector. Each selection event calls the callback's
 * onItemSelected with nothing from the event, so the value stays in getItemSelector.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondSelectorListener
implements ActionListener {

	private PeriodSelectorDialog dialog;

	SecondSelectorListener( PeriodSelectorDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
    public final void 
    actionPerformed(ActionEvent ev) {
		dialog.callback.onItemSelected();
    }
}
