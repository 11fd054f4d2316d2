/*
 * Focus listener on the department form's light points field; it keeps the form but does nothing
 * on focus loss.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class LightPointsFocusListener extends FocusAdapter {

	private DepartmentMasterForm form;

	LightPointsFocusListener(DepartmentMasterForm dmf) {
		super();
		this.form = dmf;
	}

	@Override
	public final void focusLost(FocusEvent e) {

	}
}
