/*
 * Window close-box handler for PasswordDialog: disposes the dialog and then calls onClose, without
 * the confirmation prompt that the Cancel paths show.
 */
package com.as.client.asui.commonUI;

final class PasswordWindowCloseAdapter extends java.awt.event.WindowAdapter {
	private PasswordDialog owner;

	PasswordWindowCloseAdapter(PasswordDialog owner) {
		this.owner = owner;
	}

	public final void windowClosing(java.awt.event.WindowEvent s) {
		owner.dispose();
		owner.passwordCallback.onClose();
	}

}
