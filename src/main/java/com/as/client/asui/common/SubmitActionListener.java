/*
 * Routes a Submit or Reset button press to the owning dialog's onSubmit, which validates input and
 * acts by the current mode.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener {
	private ResetPasswordDialog dialog;
	SubmitActionListener(ResetPasswordDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public final void actionPerformed(ActionEvent event) {
		dialog.onSubmit();
	}
}
