/*
 * Forwards a Cancel button press to the owning dialog's confirmClose, which asks the user before
 * disposing the dialog.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {
	private ResetPasswordDialog dialog;
	CancelActionListener(ResetPasswordDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public final void actionPerformed(ActionEvent event) {
		dialog.confirmClose();
	}
}
