/*
 * Selects all text in the form's contact number field whenever the field gains focus, so typing
 * replaces the old value; losing focus does nothing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ContactNoFocusListener extends FocusAdapter {
	private DepartmentMasterForm form;

	ContactNoFocusListener(DepartmentMasterForm dmf) {
		super();
		this.form = dmf;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		form.contactNoField.selectAll();
	}

	@Override
	public final void focusLost(FocusEvent e) {

	}
}
