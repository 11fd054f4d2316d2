package com.as.client.asui.commonUI;

/**
 * On Enter, moves focus to the submit button before running the field's action handler.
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
