package com.as.client.asui.commonUI;

/**
 * Forwards the personal information dialog's Cancel button to its cancelButtonActionPerformed
 * handler.
 */
final class PersonalInformationCancelListener implements java.awt.event.ActionListener {
	private PersonalInformationDialog owner;

	PersonalInformationCancelListener(PersonalInformationDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		// Button clicks land here; the Ctrl+W shortcut reaches the same handler through another
		// listener.
		owner.cancelButtonActionPerformed(evt);
	}

}
