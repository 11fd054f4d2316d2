package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards any action to the entry dialog's cancel handler with the event unchanged.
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
