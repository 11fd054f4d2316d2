/*
 * Focus listener on the department form's technical estimate field; it holds the form but its
 * focus-lost handler takes no action.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TechnicalEstimateFocusListener extends FocusAdapter {
	private DepartmentMasterForm form;

	TechnicalEstimateFocusListener(DepartmentMasterForm dmf) {
		super();
		this.form = dmf;
	}

	@Override
	public final void focusLost(FocusEvent e) {

	}
}
