/*
 * When the user asks to close the department form's window, disposes the form first, then calls
 * the callback's onClosed if a callback was given.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowEvent;

final class DepartmentFormWindowListener extends java.awt.event.WindowAdapter {
	private DepartmentMasterForm form;

	DepartmentFormWindowListener(DepartmentMasterForm dmf) {
		super();
		this.form = dmf;
	}

	@Override
	public final void windowClosing(WindowEvent e) {
		form.dispose();
		if (form.callback != null)
			form.callback.onClosed();
	}
}
