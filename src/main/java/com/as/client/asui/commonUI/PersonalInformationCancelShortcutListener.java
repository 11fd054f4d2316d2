package com.as.client.asui.commonUI;

/**
 * Ctrl+W in the personal information dialog: runs the same cancelButtonActionPerformed handler as
 * PersonalInformationCancelListener.
 */
final class PersonalInformationCancelShortcutListener implements java.awt.event.ActionListener {
	private PersonalInformationDialog owner;

	PersonalInformationCancelShortcutListener(PersonalInformationDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		// This calls the same handler as the Cancel button, so the shortcut and a click always
		// behave alike.
		owner.cancelButtonActionPerformed(evt);
	}

}
