/*
 * Listens on SetStatusDialog's invoice check box, but its handler body is empty, so a click only
 * toggles the box's own state.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoiceCheckAction implements ActionListener {

	private SetStatusDialog dialog;

	InvoiceCheckAction(SetStatusDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(final ActionEvent e) {
	}
}
