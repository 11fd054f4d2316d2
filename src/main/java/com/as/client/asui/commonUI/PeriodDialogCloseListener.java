/*
 * Runs when the user closes the PeriodSelectorDialog window. It disposes the dialog at once,
 * without the question that Cancel asks, and then calls the callback's onClose.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PeriodDialogCloseListener 
extends WindowAdapter {

	private PeriodSelectorDialog dialog;
    PeriodDialogCloseListener( PeriodSelectorDialog dialog) {
		super();
		this.dialog = dialog;
	}
	@Override 
    public final void windowClosing(WindowEvent ev) {
		dialog.dispose();
		dialog.callback.onClose();
    }
}
