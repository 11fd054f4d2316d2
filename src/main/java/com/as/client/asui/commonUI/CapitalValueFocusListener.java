/*
 * Focus listener on the department form's capital value field; it keeps the form reference but
 * does nothing when focus is lost.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class CapitalValueFocusListener extends FocusAdapter {
	private DepartmentMasterForm form;

	CapitalValueFocusListener(DepartmentMasterForm dmf) {
		super();
		this.form = dmf;
	}

	@Override
	public final void focusLost(FocusEvent e) {

	}
}
