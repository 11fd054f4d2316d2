/*
 * Listener for the Cancel button of PeriodSelectorDialog. It hands each click to confirmCancel, so
 * the button and Ctrl+W share one confirmation path.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodCancelListener 
implements ActionListener {

	private PeriodSelectorDialog dialog;

	PeriodCancelListener( PeriodSelectorDialog dialog)
	{
		super();
		this.dialog = dialog;
	}
	@Override 
    public final void actionPerformed(ActionEvent ev) {
		dialog.confirmCancel();
    }
}
