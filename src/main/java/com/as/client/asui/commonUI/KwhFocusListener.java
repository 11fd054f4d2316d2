/*
 * Focus listener on the department form's KWH field; it holds the form yet does nothing when that
 * field loses focus.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class KwhFocusListener extends FocusAdapter {
	private DepartmentMasterForm form;

	KwhFocusListener(DepartmentMasterForm dmf) {
		super();
		this.form = dmf;
	}

	@Override
	public final void focusLost(FocusEvent e) {

	}
}
