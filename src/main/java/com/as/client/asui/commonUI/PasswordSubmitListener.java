/*
 * Submit button handler: calls the callback's onSubmit and leaves the dialog's visibility as it
 * is.
 */
package com.as.client.asui.commonUI;

final class PasswordSubmitListener implements java.awt.event.ActionListener {
	private PasswordDialog owner;

	PasswordSubmitListener(PasswordDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		owner.passwordCallback.onSubmit();

	}

}
