/*
 * Focus listener on the department form's floor area field; it holds the form but takes no action
 * when focus is lost.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FloorAreaFocusListener extends FocusAdapter {
	private DepartmentMasterForm form;

	FloorAreaFocusListener(DepartmentMasterForm dpf) {
		super();
		this.form = dpf;
	}

	@Override
	public final void focusLost(FocusEvent e) {

	}
}
