/*
 * Registered on the dialog's style selector. Each selection event calls the callback's
 * onStyleSelected with nothing from the event, so the value stays in getStyleSelector.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThirdSelectorListener 
implements ActionListener {

	private PeriodSelectorDialog dialog;

	ThirdSelectorListener( PeriodSelectorDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
    public final void actionPerformed(ActionEvent ev) {
		dialog.callback.onStyleSelected();
    }
}
