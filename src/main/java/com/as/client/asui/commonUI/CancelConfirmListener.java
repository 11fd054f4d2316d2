/*
 * Adapts an ActionListener registration to a method on ManualTableEntryDialog. The event object
 * reaches that method as received, with no checks or extra work in between.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to ManualTableEntryDialog's styleFieldActionPerformed handler.
 */
final class CancelConfirmListener implements ActionListener {
	private ManualTableEntryDialog handler;
	
	CancelConfirmListener(ManualTableEntryDialog handler) {
		this.handler = handler;
	}
	public final void actionPerformed(ActionEvent e) {
		handler.styleFieldActionPerformed(e);
	}
}
