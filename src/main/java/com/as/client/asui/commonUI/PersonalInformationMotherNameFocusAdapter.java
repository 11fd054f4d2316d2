/*
 * Focus listener for the personal information dialog's mother name field: gaining focus calls
 * motherNameFieldFocusGained with the event, and losing focus does nothing.
 */
package com.as.client.asui.commonUI;

final class PersonalInformationMotherNameFocusAdapter extends java.awt.event.FocusAdapter {
	private PersonalInformationDialog owner;

	PersonalInformationMotherNameFocusAdapter(PersonalInformationDialog owner) {
		this.owner = owner;
	}

	public final void focusLost(java.awt.event.FocusEvent evt) {

	}

	public final void focusGained(java.awt.event.FocusEvent evt) {
		owner.motherNameFieldFocusGained(evt);
	}

}
