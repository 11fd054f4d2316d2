/*
 * Ctrl+S handler for PasswordDialog: moves focus to Submit, then calls the callback's onSubmit
 * without closing the dialog.
 */
package com.as.client.asui.commonUI;

final class PasswordSubmitKeyAction implements java.awt.event.ActionListener {
	private PasswordDialog owner;

	PasswordSubmitKeyAction(PasswordDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		owner.submitButton.requestFocus();
		owner.passwordCallback.onSubmit();
	}

}
