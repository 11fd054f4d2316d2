/*
 * Show-password checkbox handler: while the box is checked, echo character 0 shows typed text
 * plainly; when unchecked, each character is masked as '*'.
 */
package com.as.client.asui.commonUI;

final class PasswordShowToggleListener implements java.awt.event.ItemListener {
	private PasswordDialog owner;

	PasswordShowToggleListener(PasswordDialog owner) {
		this.owner = owner;
	}

	public final void itemStateChanged(java.awt.event.ItemEvent evt) {
		// Reads the checkbox's current state rather than the event's, so the result matches what
		// the box shows.
		if (owner.showPasswordCheck.isSelected()) {
			owner.newPasswordField.setEchoChar((char) 0);

		} else {
			owner.newPasswordField.setEchoChar('*');
		}
	}

}
