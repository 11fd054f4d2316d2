/*
 * On each action event from its source, requests keyboard focus for the invoice panel's
 * remarksField; the event itself is not inspected.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoiceFocusRequestListener implements ActionListener {
	private PackageSalesInvoicePanel owner;

	 InvoiceFocusRequestListener(PackageSalesInvoicePanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {
		owner.remarksField.requestFocus();
	}
}
