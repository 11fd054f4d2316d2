/*
 * Cancel button handler for PasswordDialog: asks the user to confirm, and only on answer 0
 * disposes the dialog and then calls onClose.
 */
package com.as.client.asui.commonUI;


final class PasswordCancelListener implements java.awt.event.ActionListener {
	private PasswordDialog owner;

	PasswordCancelListener(PasswordDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		int answer = com.as.client.asui.common.DialogHelper.confirm(owner.clientContext.getMainFrame(),
				"Do you want to close this dialog", ("Cancel"));
		// Any answer other than 0 leaves the dialog open and the callback untouched.
		if (answer != 0)
			return;
		owner.dispose();
		owner.passwordCallback.onClose();
	}

}
