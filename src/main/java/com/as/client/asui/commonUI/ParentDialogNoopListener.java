/*
 * Action listener holding an AccountLimitDialog whose handler is empty, so events it receives
 * cause no change.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ParentDialogNoopListener implements ActionListener {

	private AccountLimitDialog parentDialog;

	ParentDialogNoopListener(AccountLimitDialog parentDialog) {
		this.parentDialog = parentDialog;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
	}
}
