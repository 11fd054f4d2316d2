package com.as.client.asui.commonUI;

/**
 * Ctrl+S in the personal information dialog: moves focus to the submit button, then runs its
 * submitButtonActionPerformed handler.
 */
final class FieldEnterAction implements java.awt.event.ActionListener {
	private PersonalInformationDialog owner;

	FieldEnterAction(PersonalInformationDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {

		owner.submitButton.requestFocus();
		owner.submitButtonActionPerformed(evt);

	}

}
