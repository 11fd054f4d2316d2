/*
 * Selects all text in the form's email field whenever the field gains focus, so new typing
 * replaces it; losing focus does nothing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EmailFocusListener extends FocusAdapter {
	private DepartmentMasterForm form;
	EmailFocusListener(DepartmentMasterForm dmf) {
		super();
		this.form = dmf;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		form.emailField.selectAll();
	}

	@Override
	public final void focusLost(FocusEvent e) {

	}
}
