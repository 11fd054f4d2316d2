/*
 * Selects all text in the form's manager name field on focus gain, whether that field is a
 * FormTextField or a DelimitedColumnField; focus loss does nothing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ManagerNameFocusListener extends FocusAdapter {
	private DepartmentMasterForm form;
	ManagerNameFocusListener(DepartmentMasterForm dmf) {
		super();
		this.form = dmf;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		form.managerNameField.selectAll();
	}

	@Override
	public final void focusLost(FocusEvent e) {

	}
}
