/*
 * Action listener for the department form's Submit button: each click calls the form's submit,
 * which hands control to the form's callback.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener2 implements ActionListener {
	private DepartmentMasterForm form;

	SubmitActionListener2(DepartmentMasterForm dpf) {
		this.form = dpf;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.submit();
	}
}
