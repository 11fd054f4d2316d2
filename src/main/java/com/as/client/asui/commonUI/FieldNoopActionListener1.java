/*
 * Action listener bound to a PersonalInformationDialog; its handler returns at once and leaves the
 * dialog unchanged.
 */
package com.as.client.asui.commonUI;

final class FieldNoopActionListener1 implements java.awt.event.ActionListener {
	private PersonalInformationDialog owner;

	FieldNoopActionListener1(PersonalInformationDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
	}

}
