package com.as.client.asui.commonUI;

/**
 * Ctrl+W in the personal information dialog: runs the same cancelButtonActionPerformed handler as
 * FieldActionListener2.
 */
final class FieldActionListener3 implements java.awt.event.ActionListener {
	private PersonalInformationDialog owner;

	FieldActionListener3(PersonalInformationDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		owner.cancelButtonActionPerformed(evt);
	}

}
